package app.dao

/**
 * Marks the app's data services (bills, books, budgets, capitals, category matches), whose name
 * CategoryData.getServiceName reads.
 */
interface AppService
