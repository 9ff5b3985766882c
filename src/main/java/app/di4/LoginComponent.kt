/*
 * Exposes injection into LoginActivity through a factory that wires the app component in via
 * applicationComponent().
 */
package app.di4

import app.di.AppComponent
import com.briratro.work.ui.login.LoginActivity

interface LoginComponent {
    fun inject(activity: LoginActivity)

    object LoginComponentFactory {
        // Builds a fresh LoginComponent2 on every call; nothing is cached.
        fun create(appComponent: AppComponent): LoginComponent {
            val loginComponent = LoginComponent2
                .builder()
                .applicationComponent(appComponent)
                .build()
            return loginComponent
        }
    }
}
