/*
 * Passes only the after-text-changed event of a text watcher on to a no-argument callback.
 */
package com.briratro.work.ui.login

import android.text.Editable
import app.util2.SimpleTextWatcher

internal class AfterTextAdapter(private val callback: () -> Unit) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) = callback()
}
