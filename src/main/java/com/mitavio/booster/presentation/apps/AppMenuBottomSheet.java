/*
 * Shows a bottom-sheet menu for one app and hands the chosen action to the hosting activity.
 * newInstance packs the app, a title and the list position into the fragment arguments.
 * onCreateView reads them back, shows the title, fills a RecyclerView with the four entries from
 * buildMenuItems and wires the adapter's click callbacks. Each callback calls the matching
 * AppMenuActionListener method on the activity and then dismisses the sheet, so the sheet keeps no
 * state of its own beyond its arguments.
 */
package com.mitavio.booster.presentation.apps;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavio.booster.R;
import com.mitavio.booster.domain.model.App;
import com.mitavio.booster.presentation.apps.adapter.MenuItem2;
import com.mitavio.booster.presentation.apps.adapter.AppsMenuItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppMenuBottomSheet extends BottomSheetDialogFragment {

  /**
   * Taken from the hosting activity in onCreateView, only when that activity implements
   * AppMenuActionListener; all four menu callbacks call through it.
   */
  private AppMenuBottomSheet.AppMenuActionListener listener;

  /**
   * The keys "app", "title" and "position" are read back in onCreateView, so a key renamed here
   * must be renamed there too.
   */
  static AppMenuBottomSheet newInstance(App app, String title, int position) {
    AppMenuBottomSheet appMenuModal = new AppMenuBottomSheet();
    Bundle args = new Bundle();
    args.putParcelable("app", app);
    args.putString("title", title);
    args.putInt("position", position);
    appMenuModal.setArguments(args);
    return appMenuModal;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Looked up on each onCreateView, so a sheet recreated with a new activity instance talks to
    // that instance.
    if (getActivity() instanceof AppMenuBottomSheet.AppMenuActionListener) {
      listener = (AppMenuBottomSheet.AppMenuActionListener) getActivity();
    }
    View view = inflater.inflate(R.layout.apps_modal_bottom_sheet, container, false);

    App app = getArguments().getParcelable("app");
    String title = getArguments().getString("title");
    // Final so the anonymous listener below can capture it; it is the adapter row the sheet was
    // opened for.
    final int position = getArguments().getInt("position");

    TextView tvTitle = (TextView) view.findViewById(R.id.tvAppMenuTitle);
    tvTitle.setText(title);

    RecyclerView rvAppMenu = (RecyclerView) view.findViewById(R.id.rvAppMenuItems);
    rvAppMenu.setLayoutManager(new LinearLayoutManager(getContext()));

    AppsMenuItemAdapter menuItemAdapter = new AppsMenuItemAdapter(getContext());
    menuItemAdapter.setItems(buildMenuItems(app));
    // Each callback ignores a null app, forwards to the activity listener and closes the sheet:
    // info, open, select (code 2) and delete (code 3, the system uninstall).
    menuItemAdapter.setListener(new AppsMenuItemAdapter.OnMenuItemClickListener() {
      @Override
      public void onOpenSettings(App app) {
        if (app != null) {
          listener.onAppOpen(app);
          dismiss();
        }
      }

      @Override
      public void onForceStop(App app) {
        if (app != null) {
          listener.onAppInfo(app);
          dismiss();
        }
      }

      @Override
      public void onClearData(App app) {
        if (app != null) {
          // Passes the row position from the arguments, so the activity toggles exactly the row
          // whose menu was opened.
          listener.onAppSelect(app, position);
          dismiss();
        }
      }

      @Override
      public void onUninstall(App app) {
        if (app != null) {
          listener.onUninstallApp(app.getPackageName());
          dismiss();
        }
      }
    });
    rvAppMenu.setAdapter(menuItemAdapter);

    return view;
  }

  /**
   * Builds four entries in fixed order with codes 0–3: info, open, select, delete. The codes go
   * into each MenuItem2 with the same app.
   */
  public List<MenuItem2> buildMenuItems(App app) {
    List<MenuItem2> items = new ArrayList<>();

    items.add(new MenuItem2(
        R.drawable.ic_more_info,
        getString(R.string.apps_menu_info),
        0,
        app));
    items.add(new MenuItem2(
        R.drawable.ic_open,
        getString(R.string.apps_menu_open),
        1,
        app));
    items.add(new MenuItem2(
        R.drawable.ic_select,
        getString(R.string.apps_menu_select),
        2,
        app));
    items.add(new MenuItem2(
        R.drawable.ic_delete,
        getString(R.string.apps_menu_delete),
        3,
        app));

    return items;
  }

  /**
   * Implemented by AppsActivity, which receives one call per chosen menu entry.
   */
  public interface AppMenuActionListener {
    void onUninstallApp(String packageName);
    void onAppInfo(App app);
    void onAppOpen(App app);
    void onAppSelect(App app, int pos);
  }
}
