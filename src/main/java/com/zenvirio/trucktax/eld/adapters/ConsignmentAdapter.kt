/*
 * Deprecated class that only holds a context and a list of consignment forms, declaring no adapter
 * behavior.
 */
package com.zenvirio.trucktax.eld.adapters

import android.content.Context
import com.zenvirio.trucktax.eld.form.ConsignmentForm

@Deprecated("no longer needed due to nested scroll issue")
class ConsignmentAdapter(private val context: Context, private val aryList: List<ConsignmentForm>)
