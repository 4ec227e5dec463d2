package exception

/**
 * What ErrorHandler shows for a failed request: type picks the message or action (1 and 2 login
 * expired, 11 login required, 3 version not supported, 4-10 error texts), code is the HTTP status
 * where there is one.
 */
class ExceptionInfo(val type: Int, val code: Int)
