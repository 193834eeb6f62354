package vo

/** The current target as a screen shows it; TargetServiceImpl.getCurrentTargetVO returns none yet. */
class TargetVO
