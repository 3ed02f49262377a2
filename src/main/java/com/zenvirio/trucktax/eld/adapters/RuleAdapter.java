/*
 * Lists rules by id and description in a dialog row layout and narrows them with a
 * case-insensitive search over the descriptions. The filter always scans the full list kept from
 * construction. It publishes a new list that replaces the one the adapter counts and draws from,
 * so each search starts from all rules rather than from the previous result.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.violation.db.Rule;

import java.util.ArrayList;

public class RuleAdapter extends BaseAdapter implements Filterable {
    private final String className = "RuleAdapter";
    private Context context;
    private ArrayList<Rule> ruleList;
    private ArrayList<Rule> filteredList;
    private LayoutInflater inflater;

    public RuleAdapter(Activity context, ArrayList<Rule> dateList) {
        this.context = context;
        this.ruleList = dateList;
        // Both fields start as the same list object; only a published filter result makes them
        // differ.
        this.filteredList = dateList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return filteredList.size();
    }

    @Override
    public Rule getItem(int position) {
        return filteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflated fresh on each call with no parent, so the recycled view passed in is not
        // reused.
        view = inflater.inflate(R.layout.dialog_choose_rule_row, null);
        TextView tv_rule_id = view.findViewById(R.id.rule_id);
        TextView tv_rule_description = view.findViewById(R.id.rule_description);
        try {
            Rule rule = getItem(position);
            tv_rule_id.setText(rule.getRuleId());
            tv_rule_description.setText(rule.getRuleDesc());
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredList = (ArrayList<Rule>) filterResults.values;
                // Redraws only when a result list was published.
                if (filteredList != null) {
                    notifyDataSetChanged();
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final FilterResults returnresults = new FilterResults();
                final ArrayList<Rule> results = new ArrayList<Rule>();

                // A rule matches when the query is a substring of its lowercased description; ids
                // are not searched. An empty query matches every rule, which restores the full
                // list.
                final String searchChr = charSequence.toString().toLowerCase();
                for (Rule rule : ruleList) {
                    if (rule.getRuleDesc().toLowerCase().contains(searchChr.toString())) {
                        results.add(rule);
                    }
                }

                returnresults.count = results.size();
                returnresults.values = results;
                return returnresults;
            }
        };
    }
}
