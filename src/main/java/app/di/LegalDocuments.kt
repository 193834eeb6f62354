/*
 * Builds legal-document paths by putting EMPTY_PREFIX in front of the file names. The paths are
 * computed once, when the object initializes, and the getters return those stored strings.
 */
package app.di

/**
 * 法律文档路径管理器
 */
object LegalDocuments {

    /** 空前缀 */
    private val EMPTY_PREFIX  = ""

    /** 隐私政策文件名 */
    private val PRIVACY_POLICY_FILE  = "privacyPolicy"

    /** 用户协议文件名 */
    private val TERMS_OF_USER_FILE  = "termOfUser"

    /** 空前缀 */
    fun getEmptyPrefix(): String = EMPTY_PREFIX

    /** 将文件名转换为完整资源路径 */
    private fun toAssetPath(fileName: String): String {
        return EMPTY_PREFIX + fileName
    }

    //======================================================

    private val PRIVACY_POLICY_PATH = toAssetPath(PRIVACY_POLICY_FILE)

    /**
     * These vals must stay below the prefix and file-name declarations. Object properties
     * initialize in declaration order, so moving them up would read uninitialized values.
     */
    private val TERMS_OF_USER_PATH = toAssetPath(TERMS_OF_USER_FILE)

    //======================================================

    /**
     * 获取隐私政策路径
     */
    fun getPrivacyPolicyPath(): String {
        return PRIVACY_POLICY_PATH
    }

    /**
     * 获取用户协议路径
     */
    fun getTermsOfUserPath(): String {
        return TERMS_OF_USER_PATH
    }
}
