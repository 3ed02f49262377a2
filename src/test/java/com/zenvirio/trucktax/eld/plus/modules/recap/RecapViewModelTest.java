/*
 * Builds seven days of duty logs in a ViolationController, recalculates it, installs it on the
 * application, then runs RecapViewModel.loadRecapList and checks the rows it posts. The screen
 * check at the end opens RecapActivity, which reads the same application state. setUp fixes the
 * default zone to UTC and tearDown puts the old one back, so day starts computed as multiples of
 * DAY are midnights in the default zone. finish pumps the main looper until the view model's job
 * completes, so it must be called before reading getList().
 */
package com.zenvirio.trucktax.eld.plus.modules.recap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.plus.modules.recap.data.Recap;
import com.zenvirio.trucktax.eld.plus.modules.recap.repository.RecapRepository;
import com.zenvirio.trucktax.violation.ViolationController;
import com.zenvirio.trucktax.violation.db.RuleDbHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The recap screen's rows for a made-up week under the 60-hour/7-day rule: seven days of 10 hours
 * on duty (2 on duty, 8 driving) leave 60, 50 … 0 hours at each day's start, today is marked, and
 * from tomorrow each day gets back the 10 hours worked seven days earlier; the recap screen lists
 * them across a phone's window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RecapViewModelTest {
    private static final long HOUR = 3_600_000L;
    private static final long DAY = 24 * HOUR;
    /**
     * Captured when the test object is built, before setUp changes the zone, so tearDown can
     * restore whatever zone the JVM had.
     */
    private final TimeZone defaultZone = TimeZone.getDefault();

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        RuleDbHandler.Companion.setRule(null); // a new process: no signed-in driver's rule yet
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void madeUpWeekGivesTheRecapRows() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // Cuts now back to the last UTC midnight; for example, now = 3 days + 5 h gives 3 days.
        long today = now - now % DAY;
        ViolationController vc = new ViolationController(app, "US-7");
        // Runs oldest day first, so addLog receives the logs in time order.
        for (int d = 6; d >= 0; d--) {
            long start = today - d * DAY;
            // eventType`eventCode`home time`UTC time`mark: off duty, on duty, driving, off duty
            long[][] day = {{1, 0}, {4, 6 * HOUR}, {3, 8 * HOUR}, {1, 16 * HOUR}};
            for (long[] log : day) {
                long at = start + log[1];
                // Home time and UTC time are the same value because the zone is UTC here.
                vc.addLog("1`" + log[0] + "`" + at + "`" + at + "`0");
            }
        }
        // Recalculating at 20:00 today comes after the last off-duty log at 16:00, so today's full
        // 10 hours count.
        vc.recalculate(today + 20 * HOUR);
        app.setVc(vc);
        RecapViewModel viewModel = new RecapViewModel(new RecapRepository());

        finish(viewModel.loadRecapList(app));

        List<Recap> rows = viewModel.getList().getValue();
        // The first seven rows are the worked days (hours worked and available); the six after
        // them carry only recap hours.
        assertEquals(13, rows.size());
        List<String> worked = new ArrayList<>();
        List<String> available = new ArrayList<>();
        List<Integer> todays = new ArrayList<>();
        List<String> recapped = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (i < 7) {
                worked.add(rows.get(i).getHrsWorked());
                available.add(rows.get(i).getAvailableTime());
            } else {
                recapped.add(rows.get(i).getRecapHrs());
            }
            if (rows.get(i).isToday()) todays.add(i);
        }
        assertEquals(java.util.Collections.nCopies(7, "10 : 00"), worked);
        // Each day starts with 60 minus 10 for every earlier day; the fourth day starts with 60 −
        // 3 × 10 = 30.
        assertEquals(Arrays.asList("60 : 00", "50 : 00", "40 : 00", "30 : 00", "20 : 00", "10 : 00", "00 : 00"), available);
        // Only index 6, the last worked day, is today.
        assertEquals(Arrays.asList(6), todays);
        assertEquals(java.util.Collections.nCopies(6, "10 : 00"), recapped);

        // setup() drives the activity through create, start and resume; rows may still arrive
        // later, hence the wait.
        RecyclerView list = Robolectric.buildActivity(RecapActivity.class).setup().get().findViewById(R.id.rv_recap_list);
        Backend.waitFor(() -> list.getChildCount() > 0);
        assertTrue(Backend.shownWide(list));
    }

    /** Runs the main looper until the view model's coroutine has posted its list. */
    private static void finish(Job job) throws InterruptedException {
        // A 20-second wall-clock cap, so a job that never completes fails the assertion below
        // instead of hanging.
        long end = System.currentTimeMillis() + 20_000;
        while (!job.isCompleted() && System.currentTimeMillis() < end) {
            // Runs the tasks posted to the paused main looper; the sleep gives background
            // dispatcher threads time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more pass runs anything the job posted as it completed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(job.isCompleted());
    }
}
