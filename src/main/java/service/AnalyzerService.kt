package service

/** A per-user service slot of ServiceProvider; no members are called on it. */
interface AnalyzerService
