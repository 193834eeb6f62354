package config

/** The ad platforms' numbers in an Ad.Index slot's sdk_sort list. */
object AdPlatformIds {
    fun gromoreId(): Int = 1
    fun csjId(): Int = 2
    fun ksId(): Int = 3
    fun ylhId(): Int = 4
}
