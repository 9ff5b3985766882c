/*
 * Fetches templates from the service and, on success, saves them in the repository before
 * reporting success to the optional caller callback; failures are forwarded to that callback
 * unchanged.
 */
package app.jobsync

import app.callback2.ResultCallback
import app.error.ErrorCategory
import app.work.repository.TemplateRepository
import com.briratro.work.data.model.Templates
import work.api.TemplatesService

class TemplateSync(private val templateService: TemplatesService, private val templateRepository: TemplateRepository) {
    fun syncTemplates(callback: ResultCallback<Void>?) {
        templateService.fetchTemplates(object : ResultCallback<Templates> {
            override fun onSuccess(msg: String, template: Templates) {
                templateRepository.saveTemplates(template)
                // The caller's callback is typed Void, so null is the only payload passed on.
                callback?.onSuccess(msg, null)
            }

            override fun onFailure(debugMessage: String, errorCode: ErrorCategory) {
                callback?.onFailure(debugMessage, errorCode)
            }
        })
    }

}
