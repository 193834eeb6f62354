package app.payment

/**
 * 设备型号常量定义
 */
object DeviceModels {
    /**
     * OPPO A56型号
     */
    const val OPPO_A56_MODEL = "OPPO A56"

    /**
     * 小米22041211AC型号
     */
    const val XIAOMI_22041211AC_MODEL = "Xiaomi 22041211AC"

    /**
     * 华为PLA-AL10型号
     */
    const val HUAWEI_PLA_AL10_MODEL = "HUAWEI PLA-AL10"

    /**
     * 华为ABR-AL60型号
     */
    const val HUAWEI_ABR_AL60_MODEL = "HUAWEI ABR-AL60"

    /**
     * 华为EBG-AN10型号
     */
    const val HUAWEI_EBG_AN10_MODEL = "HUAWEI EBG-AN10"

    /**
     * 所有定义的设备型号列表
     */
    val DEVICE_MODELS = listOf(
        OPPO_A56_MODEL,
        XIAOMI_22041211AC_MODEL,
        HUAWEI_PLA_AL10_MODEL,
        HUAWEI_ABR_AL60_MODEL,
        HUAWEI_EBG_AN10_MODEL
    )
}
