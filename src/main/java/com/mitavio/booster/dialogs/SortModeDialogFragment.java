/*
 * Shows a single-choice dialog of sort modes and reports the chosen index to a listener only when
 * OK is pressed. Tapping an item only updates the pending selection, and Cancel closes the dialog
 * without calling the listener. A caller sets the starting selection and the listener before the
 * dialog is shown. A static helper turns a sort mode index into a comparator for UsageAppInfo
 * items.
 */
package com.mitavio.booster.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.mitavio.booster.R;
import com.mitavio.booster.unused.UsageAppInfo;

public class SortModeDialogFragment extends DialogFragment {

    /**
     * Index into the sort_modes array; it is the checked item when the dialog is built and is
     * overwritten on each tap.
     */
    private int mSelection = 0;
    private DialogListener mListener;

    public static interface DialogListener {
        public void onSortModeSelected(int selection);
    }

    public void setSelection(int selection) {
        mSelection = selection;
    }

    public void setListener(DialogListener listener) {
        mListener = listener;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.sort_title)
                .setSingleChoiceItems(R.array.sort_modes, mSelection, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        mSelection = which;
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // With no listener set, the chosen mode is dropped.
                        if (mListener != null)
                            mListener.onSortModeSelected(mSelection);
                    }
                });

        return builder.create();
    }

    /**
     * Maps mode 0 to comparator arguments (1, false), mode 1 to (0, false) and mode 2 to (2,
     * true); any other value falls through the switch and returns null, so callers must pass 0 to
     * 2.
     */
    public static UsageAppInfo.CustomComparator getComparatorInstance(Context context, int type) {
        UsageAppInfo.CustomComparator comparator = null;
        switch (type) {
            case 0:
                comparator = new UsageAppInfo.CustomComparator(context, 1, false);
                break;
            case 1:
                comparator = new UsageAppInfo.CustomComparator(context, 0, false);
                break;
            case 2:
                comparator = new UsageAppInfo.CustomComparator(context, 2, true);
                break;
        }
        return comparator;
    }

}
