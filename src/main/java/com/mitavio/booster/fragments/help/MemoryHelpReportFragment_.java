/*
 * Subclass of MemoryHelpReportFragment that performs the work its annotations declare.
 * FragmentBuilder_ packs the five values into the arguments Bundle under the *_ARG keys. In
 * onCreate, init_ copies them back into the fields and fetches the application instance.
 * onCreateView inflates and keeps the root view; onViewCreated then fires onViewChanged, which
 * looks up each TextView and finally calls initViews. The lifecycle therefore fixes the order:
 * arguments and app in onCreate, then view binding, then initViews.
 */
package com.mitavio.booster.fragments.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavio.booster.MainApplication_;
import com.mitavio.booster.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemoryHelpReportFragment_ extends MemoryHelpReportFragment
        implements HasViews, OnViewChangedListener {
    /**
     * These keys are written by the builder setters and read by injectFragmentArguments_; a key
     * that differs on one side leaves that field at 0.
     */
    public static final String FREE_MEMORY_ARG = "freeMemory";
    public static final String RECOVERED_MEMORY_ARG = "recoveredMemory";
    public static final String TOTAL_MEMORY_ARG = "totalMemory";
    public static final String APPS_KILLED_ARG = "appsKilled";
    public static final String SERVICES_KILLED_ARG = "servicesKilled";
    /**
     * Root view, held from onCreateView until onDestroyView; findViewById searches only inside it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one, so that
        // registerOnViewChangedListener in init_ adds the listener to it. The previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the arguments and mMainApp are set before the base class
        // code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before the view is created, or after it is destroyed, lookups return null instead of
        // throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment returns null unless overridden, in which case the layout is inflated
        // here without attaching it to container; the fragment manager adds it later.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_memory_help_report, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView, so lookups after teardown find nothing.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must happen here so the fields hold the argument values before initViews reads them.
        injectFragmentArguments_();
        // Replaces the @App injection: mMainApp is the single application instance, which
        // initFonts needs for typefaces.
        mMainApp = MainApplication_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies the listener registered in init_, which is this fragment, so view binding
        // starts only once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MemoryHelpReportFragment_.FragmentBuilder_ builder() {
        return new MemoryHelpReportFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through findViewById above and resolves against contentView_; a view
        // whose id is absent from the layout gives null.
        mServicesKilled = (TextView) hasViews.findViewById(R.id.killed_services);
        mRecoveredMemoryPrompt = (TextView) hasViews.findViewById(R.id.recovered_memory_prompt);
        mFreeMemoryPrompt = (TextView) hasViews.findViewById(R.id.free_memory_prompt);
        mAppsKilled = (TextView) hasViews.findViewById(R.id.killed_apps);
        mTotalMemoryPrompt = (TextView) hasViews.findViewById(R.id.total_memory_prompt);
        mRecoveredMemory = (TextView) hasViews.findViewById(R.id.recovered_memory);
        mTotalMemory = (TextView) hasViews.findViewById(R.id.total_memory);
        mFreeMemory = (TextView) hasViews.findViewById(R.id.free_memory);
        mServicesKilledPrompt = (TextView) hasViews.findViewById(R.id.killed_services_prompt);
        mLastReport = (TextView) hasViews.findViewById(R.id.last_report);
        mAppsKilledPrompt = (TextView) hasViews.findViewById(R.id.killed_apps_prompt);
        // Called last, once every TextView field read by initFonts and initValues has been
        // assigned.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A fragment created without setArguments has a null Bundle, and every field keeps its
        // default 0.
        if (args_ != null) {
            // The containsKey checks leave a field untouched when the builder never set its value,
            // such as servicesKilled when only totalMemory was passed.
            if (args_.containsKey(FREE_MEMORY_ARG)) {
                freeMemory = args_.getLong(FREE_MEMORY_ARG);
            }
            if (args_.containsKey(RECOVERED_MEMORY_ARG)) {
                recoveredMemory = args_.getLong(RECOVERED_MEMORY_ARG);
            }
            if (args_.containsKey(TOTAL_MEMORY_ARG)) {
                totalMemory = args_.getLong(TOTAL_MEMORY_ARG);
            }
            if (args_.containsKey(SERVICES_KILLED_ARG)) {
                servicesKilled = args_.getLong(SERVICES_KILLED_ARG);
            }
            if (args_.containsKey(APPS_KILLED_ARG)) {
                appsKilled = args_.getLong(APPS_KILLED_ARG);
            }
        }
    }

    /**
     * Typical use: builder().totalMemory(t).freeMemory(f).build(). Each setter writes into the
     * inherited args Bundle and returns the builder for chaining; setting a value twice keeps the
     * last one.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, MemoryHelpReportFragment> {
        @Override
        public MemoryHelpReportFragment build() {
            // Builds the subclass rather than MemoryHelpReportFragment, so the injection above
            // runs; the caller receives it as the base type.
            MemoryHelpReportFragment_ fragment_ = new MemoryHelpReportFragment_();
            // Arguments attached here survive fragment re-creation, and onCreate reads them back.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ freeMemory(long freeMemory) {
            args.putLong(MemoryHelpReportFragment_.FREE_MEMORY_ARG, freeMemory);
            return this;
        }

        public FragmentBuilder_ recoveredMemory(long recoveredMemory) {
            args.putLong(MemoryHelpReportFragment_.RECOVERED_MEMORY_ARG, recoveredMemory);
            return this;
        }

        public FragmentBuilder_ totalMemory(long totalMemory) {
            args.putLong(MemoryHelpReportFragment_.TOTAL_MEMORY_ARG, totalMemory);
            return this;
        }

        public FragmentBuilder_ servicesKilled(long servicesKilled) {
            args.putLong(MemoryHelpReportFragment_.SERVICES_KILLED_ARG, servicesKilled);
            return this;
        }

        public FragmentBuilder_ appsKilled(long appsKilled) {
            args.putLong(MemoryHelpReportFragment_.APPS_KILLED_ARG, appsKilled);
            return this;
        }

    }
}
