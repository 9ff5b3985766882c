/*
 * Finds its two text views once inflation finishes and fills them from a UserInfo. setUserInfo
 * must run after inflation, or the fields are still null.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.UserInfo;

/**
 * The drawer's header: the signed-in user's name and e-mail.
 */
public class NavHeaderView extends LinearLayout {

    TextView nameView;
    TextView emailView;

    public NavHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = findViewById(R.id.nav_header_name);
        emailView = findViewById(R.id.nav_header_email);
    }

    public void setUserInfo(UserInfo info) {
        // A missing given name or surname becomes empty, and trim drops the leftover space. So a
        // surname of "Smith" alone shows as "Smith", and if both are missing the name is empty.
        String givenName = info.getGivenName() == null ? "" : info.getGivenName();
        String surname = info.getSurname() == null ? "" : info.getSurname();
        nameView.setText((givenName + " " + surname).trim());
        emailView.setText(info.getEmail());
    }
}
