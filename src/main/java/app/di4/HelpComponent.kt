/*
 * Exposes injection into HelpActivity, with a factory that builds HelpActivityComponent once and
 * returns that cached instance afterwards.
 */
package app.di4

import app.di.AppComponent
import com.briratro.work.ui.help.HelpActivity

interface HelpComponent {
    fun inject(target: HelpActivity)

    object HelpComponentFactory {
        private var component: HelpComponent? = null

        fun build(appComponent: AppComponent): HelpComponent {
            // Later appComponent arguments are ignored once a component exists.
            if (component == null) {
                component = HelpActivityComponent.builder()
                    .appComponent(appComponent)
                    .build()
            }
            return component!!
        }
    }
}
