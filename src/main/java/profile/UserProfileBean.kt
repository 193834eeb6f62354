/*
 * Serializable data class that wraps a PersonalInfoBean as its user field.
 */
package profile

import bean.PersonalInfoBean
import java.io.Serializable

data class UserProfileBean(var user: PersonalInfoBean): Serializable{

}
