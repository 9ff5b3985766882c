/*
 * Plain data for one row: the title, the edit icon visibility (GONE unless set) and the child text
 * lines.
 */
package app.details.customfields;

import android.view.View;

import java.util.ArrayList;

class CustomFieldViewModel {

  String title;
  int visibility = View.GONE;
  ArrayList<String> items;

}
