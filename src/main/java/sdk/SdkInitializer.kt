package sdk

import android.app.Application
import app.di.AppInitializer
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The first step of BaseApplication.onCreate: the data layer (AppHolder, read by RepositoryManager
 * and UserSessionManager) and the router, which every screen change goes through.
 */
class SdkInitializer {
    fun initialize(app: Application) {
        AppInitializer().initialize(app)
        ARouter.init(app)
    }
}
