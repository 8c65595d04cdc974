package app.api

/** An API call that answered with success = false, an undecodable body or no data. */
class ApiException(message: String) : Exception(message)
