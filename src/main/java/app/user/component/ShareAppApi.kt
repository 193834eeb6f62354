package app.user.component

/** The app-wide share store (ShareApp); no members are called on it. */
interface ShareAppApi
