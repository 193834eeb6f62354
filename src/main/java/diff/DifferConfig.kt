/*
 * Bundles the executors and item callback used for list diffing, and builds them through a nested
 * builder. The builder keeps one two-thread pool in its companion object. It is created lazily
 * under a lock on the first build that has no background executor. Every later build without one
 * reuses that same pool. The main-thread executor is passed through as given and may stay null.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DifferConfig<T>(private val mainThreadExecutor: Executor?, private val backgroundThreadExecutor: Executor, private val diffCallback: DiffUtil.ItemCallback<T>) {

    class Builder<T>(diffCallback: DiffUtil.ItemCallback<T>) {
        private val diffCallback: DiffUtil.ItemCallback<T>
        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null
        fun setMainThreadExecutor(executor: Executor?): Builder<T> {
            mainThreadExecutor = executor
            return this
        }

        fun setBackgroundThreadExecutor(executor: Executor?): Builder<T> {
            backgroundThreadExecutor = executor
            return this
        }

        fun build(): DifferConfig<T> {
            // Setting the background executor to null explicitly also falls back to the shared
            // pool.
            if (backgroundThreadExecutor == null) {
                synchronized(lock) {
                    if (defaultExecutor == null) {
                        defaultExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = defaultExecutor
            }
            // The !! holds because the branch above fills a null background executor.
            return DifferConfig<T>(mainThreadExecutor, backgroundThreadExecutor!!, diffCallback)
        }

        companion object {
            /**
             * Shared by all Builder instances and all type parameters, and it stays null until a
             * build needs it.
             */
            private var defaultExecutor: Executor? = null
            private val lock = Any()
        }

        init {
            this.diffCallback = diffCallback
        }
    }

    fun getMainThreadExecutor(): Executor? {
        return mainThreadExecutor
    }

    fun getDiffCallback(): DiffUtil.ItemCallback<T> {
        return diffCallback
    }

    fun getBackgroundThreadExecutor(): Executor {
        return backgroundThreadExecutor
    }

}
