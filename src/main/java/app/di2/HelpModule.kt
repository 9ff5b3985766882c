/*
 * Builds the help gateway over the event listener, and the help presenter over that gateway.
 */
package app.di2

import app.analytics.EventListener
import app.help.data.HelpGateway
import app.help.data.HelpGatewayImpl
import app.help.presenter.HelpPresenter
import app.help.presenter.HelpPresenterImpl

class HelpModule {
    fun provideHelpGateway(analyticsAdapter: EventListener): HelpGateway {
        return HelpGatewayImpl(analyticsAdapter)
    }

    /**
     * Returns a HelpPresenterImpl wrapping the gateway, typically the one from provideHelpGateway.
     */
    fun provideHelpContentGateway(helpGateway: HelpGateway): HelpPresenter {
        return HelpPresenterImpl(helpGateway)
    }
}
