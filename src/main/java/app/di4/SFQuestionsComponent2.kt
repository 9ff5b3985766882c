/*
 * Exposes injection into SFQuestionsActivity; the factory builds SFQuestionsComponent once and
 * hands back the same instance thereafter.
 */
package app.di4

import app.di.AppComponent
import com.briratro.work.ui.sfquestions.SFQuestionsActivity

interface SFQuestionsComponent2 {
    fun inject(sfQuestionsActivity: SFQuestionsActivity)

    object SFQuestionsComponentFactory {
        private var component: SFQuestionsComponent2? = null

        fun build(appComponent: AppComponent): SFQuestionsComponent2 {
            // A different appComponent on a later call has no effect.
            if (component == null) {
                component = SFQuestionsComponent.builder()
                    .appComponent(appComponent)
                    .build()
            }
            return component!!
        }
    }
}
