/*
 * Holds the results of a login. All three parts start as null and are mutable, so they can be
 * filled one at a time.
 */
package app.session

import com.briratro.work.data.model.CompanySettings
import com.briratro.work.data.model.FieldUserSettings
import com.briratro.work.data.model.UserInfo

data class LoginData(var companySettings: CompanySettings? = null,
                var userInfo: UserInfo? = null,
                var fieldUserSettings: FieldUserSettings? = null)
