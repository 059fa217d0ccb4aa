/*
 * Base page for one media item in a pager: it reads the item and its checked state from the
 * arguments, inflates a shared frame holding a check icon, and lets each subclass fill the content
 * area through inflateContent. Tapping the icon flips the checked flag, redraws the icon and, when
 * the host implements OnCheckChangeListener, reports which item changed.
 */
package com.mitavio.booster.presentation.whatsApp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.whatsApp.adapter.MediaFileGrid;

public abstract class WhatsAppBaseFragment extends Fragment {
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.flContent)
    FrameLayout flContent;

    protected MediaFileGrid mediaItem;
    /**
     * Starts from EXTRA_CHECKED, then lives only in this fragment; clicks change it without
     * writing it back to the arguments.
     */
    protected boolean checked;
    private OnCheckChangeListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            // Subclasses call mediaItem.identifier() in inflateContent, so the arguments must
            // carry EXTRA_MEDIA_ITEM.
            mediaItem = data.getParcelable("EXTRA_MEDIA_ITEM");
            checked = data.getBoolean("EXTRA_CHECKED");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.whatsapp_content_item, container, false);
        // Binding has to come before inflateContent, because flContent and ivCheck are set only by
        // this call.
        ButterKnife.bind(this, view);
        inflateContent(flContent);
        setupCheckListener();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is the only listener source; if it doesn't implement the interface,
        // selection changes go unreported.
        if (context instanceof OnCheckChangeListener) {
            listener = (OnCheckChangeListener) context;
        }
    }

    private void setupCheckListener() {
        final Context context = getContext();
        // With no item or no context, the icon keeps its layout drawable and gets no click
        // handler.
        if (mediaItem == null || context == null)
            return;
        updateCheckIcon(context);
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked = !checked;
                updateCheckIcon(context);
                // The listener receives only the identifier, not the new state, so it has to track
                // the toggles itself.
                if (listener != null)
                    listener.onSelectionChanged(mediaItem.identifier());
            }
        });
    }

    private void updateCheckIcon(Context context) {
        int drawable = checked ? R.drawable.circle_checkbox_on : R.drawable.circle_checkbox_off;
        ivCheck.setImageDrawable(context.getResources().getDrawable(drawable));
    }

    protected abstract void inflateContent(ViewGroup container);

    public interface OnCheckChangeListener {
        void onSelectionChanged(String identifier);
    }

}
