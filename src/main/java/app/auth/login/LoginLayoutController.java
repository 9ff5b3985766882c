package app.auth.login;

import android.content.res.Resources;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the login form up while the soft keyboard is open, so the login button stays above it, and
 * moves it back when the keyboard closes. The with* calls collect the views and sizes;
 * applyKeyboardShift computes the shift and commit animates the views to it.
 */
public class LoginLayoutController {
    private static final int MARGIN_DP = 16;
    private static final long DURATION_MS = 200;

    private final Resources resources;
    private int screenHeight;
    private int keyboardHeight;
    private float pendingShift;
    private View loginButton;
    private View logo;
    private View usernameContainer;
    private View passwordContainer;

    public LoginLayoutController(Resources resources) {
        this.resources = resources;
    }

    public LoginLayoutController withScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    public LoginLayoutController withLoginButton(View loginButton) {
        this.loginButton = loginButton;
        return this;
    }

    public LoginLayoutController withLogo(View logo) {
        this.logo = logo;
        return this;
    }

    public LoginLayoutController withUsernameContainer(View usernameContainer) {
        this.usernameContainer = usernameContainer;
        return this;
    }

    public LoginLayoutController withPasswordContainer(View passwordContainer) {
        this.passwordContainer = passwordContainer;
        return this;
    }

    public LoginLayoutController withKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        return this;
    }

    /**
     * Puts the views at their resting place, unshifted and fully visible.
     */
    public void applyLayout() {
        for (View view : views()) {
            view.setTranslationY(0f);
        }
        if (logo != null) {
            logo.setAlpha(1f);
        }
    }

    /**
     * Computes how far the form must move up for the login button's bottom edge to sit a margin
     * above the keyboard; zero when it is already above.
     */
    public void applyKeyboardShift() {
        pendingShift = 0f;
        if (loginButton == null) {
            return;
        }
        int[] location = new int[2];
        loginButton.getLocationOnScreen(location);
        int buttonBottom = (int) (location[1] - loginButton.getTranslationY()) + loginButton.getHeight();
        int visibleBottom = screenHeight - keyboardHeight;
        int margin = (int) (MARGIN_DP * resources.getDisplayMetrics().density);
        pendingShift = Math.max(0, buttonBottom + margin - visibleBottom);
    }

    /**
     * Animates the form to the shift computed by applyKeyboardShift; the logo fades out, since the
     * form moves over it.
     */
    public void commit() {
        for (View view : views()) {
            view.animate().translationY(-pendingShift).setDuration(DURATION_MS).start();
        }
        if (logo != null && pendingShift > 0) {
            logo.animate().alpha(0f).setDuration(DURATION_MS).start();
        }
    }

    /**
     * Animates the views back to their resting place.
     */
    public void restore() {
        pendingShift = 0f;
        for (View view : views()) {
            view.animate().translationY(0f).setDuration(DURATION_MS).start();
        }
        if (logo != null) {
            logo.animate().alpha(1f).setDuration(DURATION_MS).start();
        }
    }

    private List<View> views() {
        List<View> views = new ArrayList<>();
        for (View view : new View[]{logo, usernameContainer, passwordContainer, loginButton}) {
            if (view != null) {
                views.add(view);
            }
        }
        return views;
    }
}
