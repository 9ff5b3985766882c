/*
 * Status list adapter whose context comes from the factory method. The constructor stores the
 * given context and copies it into the inherited context field, which createItemView needs to
 * build rows.
 */
package work.statuslist;

import android.content.Context;

public final class ContextStatusListAdapter extends StatusListAdapter {
  private Context injectedContext;

  private ContextStatusListAdapter(Context context) {
    this.injectedContext = context;
    initContext();
  }

  public static ContextStatusListAdapter create(Context context) {
    return new ContextStatusListAdapter(context);
  }

  private void initContext() {
    this.context = injectedContext;
  }
}
