/*
 * Fragment base that passes error reports to its hosting activity when that activity is an
 * ErrorListener and drops them otherwise, including while detached.
 */
package app.base.ui;

import androidx.fragment.app.Fragment;

import app.error.ErrorCategory;

import errors.ErrorListener;

public class ForwardingFragment extends Fragment implements ErrorListener {

    @Override
    public void onError(ErrorCategory category, String message, int code) {

        if (getActivity() instanceof ErrorListener) {
            ((ErrorListener) getActivity()).onError(category, message, code);
        }
    }
}
