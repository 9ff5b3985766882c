/*
 * Exposes injection into ClockInOutActivity; the nested factory builds ClockInOutComponent2 on the
 * first call and caches it.
 */
package app.di4

import app.di.AppComponent
import com.briratro.work.ui.clockinout.ClockInOutActivity

interface ClockInOutComponent {
    fun inject(target: ClockInOutActivity)

    object ClockInOutComponentFactory {
        private var component: ClockInOutComponent? = null

        fun build(appComponent: AppComponent): ClockInOutComponent {
            // Only the first appComponent passed is used; later calls return the cached component.
            if (component == null) {
                component = ClockInOutComponent2.builder()
                    .appComponent(appComponent)
                    .build()
            }
            return component!!
        }
    }
}
