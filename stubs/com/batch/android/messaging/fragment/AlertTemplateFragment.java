// Stand-in for Batch Messaging (com.batch.android.messaging.fragment.AlertTemplateFragment): the dialog that
// shows an alert-type Batch message (a landing message): its title, its body and a close button.
package com.batch.android.messaging.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class AlertTemplateFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_BODY = "body";
    private static final String ARG_CANCEL_LABEL = "cancelLabel";

    public static AlertTemplateFragment newInstance(String title, String body, String cancelLabel) {
        AlertTemplateFragment fragment = new AlertTemplateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_BODY, body);
        args.putString(ARG_CANCEL_LABEL, cancelLabel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String title = args.getString(ARG_TITLE);
        String body = args.getString(ARG_BODY);
        if (title != null) {
            builder.setTitle(title);
        }
        if (body != null) {
            builder.setMessage(body);
        }
        builder.setNegativeButton(args.getString(ARG_CANCEL_LABEL), null);
        return builder.create();
    }
}
