/*
 * Answers book manager dialog events: selecting a book or toggling its check posts a
 * BookChangeEvent on the event bus, and a tap outside the dialog navigates to the book manager
 * route with a callback that starts login.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_main.module.book.BookManagerDialog
import event.EventBus
import app.route.RouteNavigator
import event.BookChangeEvent

class HomeBookManagerListener(private val fragment: HomeFragment) : BookManagerDialog.BookManagerListener {
    override fun onBookSelect(id: Long, bookName: String) {
        EventBus.post(BookChangeEvent())
    }

    override fun onBookCheckChange(id: Long, b: Boolean) {
        EventBus.post(BookChangeEvent())
    }

    override fun onClickOutside() {
        RouteNavigator.navigate(
            "/home/BookManagerActivity",
            callback = OpenBookManagerCallbackA(fragment)
        )
    }
}
