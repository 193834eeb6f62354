/*
 * Event that carries whether the user is now logged in.
 */
package event

class LoginEvent(var isLogin:Boolean):BaseEvent()
