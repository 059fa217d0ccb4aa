/*
 * Picks which onboarding screen, if any, appears before the dashboard by running a remote code
 * experiment. onCreate inflates the layout and stops if a home fragment was restored into the
 * container. Otherwise it runs the baseline directly when no active network exists, or asks
 * Taplytics for a variation. Each variation name maps to a run method that combines the
 * application's first-run flag with one of four home fragments or a jump to MainActivity, and
 * unknown names fall back to the baseline. Fragments are added, not replaced, so the
 * restored-fragment check must stay ahead of any show call.
 */
package com.mitavio.booster.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.base.TrackeableFragmentActivity;
import com.mitavio.booster.fragments.home.HomeBaselineFragment_;
import com.mitavio.booster.fragments.home.HomeMinimalistFragment_;
import com.mitavio.booster.fragments.home.HomeTutorialFragment_;
import com.mitavio.booster.fragments.home.HomeVideoFragment_;
import com.taplytics.sdk.Taplytics;
import com.taplytics.sdk.TaplyticsCodeExperimentListener;

import java.util.Map;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;

/**
 * This is an activity to run a Taplytics Code Experiment
 * when a user starts the app, before the dashboard is shown.
 */
@EActivity
public class HomeTestActivity extends TrackeableFragmentActivity {

  @App
  protected MainApplication mainApp;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_home_test);

    // A home fragment restored after recreation is kept as is.
    if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
      return;
    }

    ConnectivityManager connMgr = (ConnectivityManager)
      getSystemService(Context.CONNECTIVITY_SERVICE);
    // getActiveNetworkInfo returns null when no network is connected, and then the experiment is
    // skipped for the baseline.
    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
    if (networkInfo == null) {
      runBaselineVariation();
    } else {
      runExperiment();
    }
  }

  private void runExperiment() {
    // Run a CodeBlock Experiment for the Splash Screen
    Taplytics.runCodeExperiment("Boarding Screen",
      new TaplyticsCodeExperimentListener() {

        @Override
        public void baselineVariation(Map<String, Object> variables) {
          // The baseline callback, the control variation and an offline start all land on the same
          // path.
          runBaselineVariation();
        }

        @Override
        public void experimentVariation(String experimentName, Map<String, Object> variables) {
          if (experimentName.equals("control")) {
            runBaselineVariation();
          } else if (experimentName.equals("bypass")) {
            runBypassVariation();
          } else if (experimentName.equals("minimalist_always")) {
            runMinimalistAlwaysVariation();
          } else if (experimentName.equals("minimalist")) {
            runMinimalistVariation();
          } else if (experimentName.equals("video")) {
            runVideoVariation();
          } else if (experimentName.equals("tutorial")) {
            runTutorialVariation();
          } else if (experimentName.equals("video_minimalist")) {
            runVideoMinimalistVariation();
          } else if (experimentName.equals("tutorial_minimalist")) {
            runTutorialMinimalistVariation();
          } else {
            // An unknown variation name gets the baseline, so a variation defined remotely without
            // a branch here behaves like control.
            runBaselineVariation();
          }
        }

        @Override
        public void experimentUpdated() {
          // Restart this activity in a new task so the updated experiment is applied.
          HomeTestActivity_.intent(HomeTestActivity.this.getApplicationContext())
            .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .start();
        }
      });
  }

  /**
   * A first run shows the baseline fragment, and later runs go straight to the dashboard. Nothing
   * here clears the first-run flag; MainActivity does that when it starts.
   */
  private void runBaselineVariation() {
    if (mainApp.getFirstRun()) {
      showBaseline();
    } else {
      showDashboard();
    }
  }

  private void runBypassVariation() {
    // Skips onboarding on every run, first or not.
    showDashboard();
  }
  private void runMinimalistAlwaysVariation() {
    // Shows the minimalist screen on every run, ignoring the first-run flag.
    showMinimalist();
  }

  private void runMinimalistVariation() {
    if (mainApp.getFirstRun()) {
      showMinimalist();
    } else {
      showDashboard();
    }
  }

  private void runVideoVariation() {
    if (mainApp.getFirstRun()) {
      showVideo();
    } else {
      showDashboard();
    }
  }

  private void runTutorialVariation() {
    if (mainApp.getFirstRun()) {
      showTutorial();
    } else {
      showDashboard();
    }
  }

  private void runVideoMinimalistVariation() {
    // Unlike the plain video and tutorial variations, the combined ones never reach the dashboard
    // from here. A first run gets the video or tutorial, and every later run gets the minimalist
    // screen.
    if (mainApp.getFirstRun()) {
      showVideo();
    } else {
      showMinimalist();
    }
  }

  private void runTutorialMinimalistVariation() {
    if (mainApp.getFirstRun()) {
      showTutorial();
    } else {
      showMinimalist();
    }
  }

  private void showBaseline() {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    // add stacks onto whatever the container holds, so this is only safe to call when it is empty,
    // as onCreate ensures before any show method runs.
    fragmentTransaction.add(R.id.container, HomeBaselineFragment_.builder().build());
    fragmentTransaction.commit();
  }

  private void showDashboard() {
    // Finishing after starting MainActivity means Back from the dashboard does not return to this
    // screen.
    MainActivity_.intent(this).start();
    finish();
  }

  private void showMinimalist() {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.add(R.id.container, HomeMinimalistFragment_.builder().build());
    fragmentTransaction.commit();
  }

  private void showVideo() {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.add(R.id.container, HomeVideoFragment_.builder().build());
    fragmentTransaction.commit();
  }

  private void showTutorial() {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.add(R.id.container, HomeTutorialFragment_.builder().build());
    fragmentTransaction.commit();
  }
}
