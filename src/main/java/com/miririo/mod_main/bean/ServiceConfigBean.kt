package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * The Home.ServiceConfig answer; the screens read no field of it.
 */
class ServiceConfigBean : Serializable
