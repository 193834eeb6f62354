package event

/** A recognition switch (WeChat / Alipay) on the 识别场景 screen was changed. */
class AnalysisAppsChangedEvent : BaseEvent()
