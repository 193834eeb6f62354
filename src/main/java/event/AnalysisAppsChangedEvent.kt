package event

/**
 * A payment app's recognition switch (识别场景) was turned on or off.
 */
class AnalysisAppsChangedEvent : BaseEvent()
