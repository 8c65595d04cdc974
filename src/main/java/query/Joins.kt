/*
 * Gives javax.net.ssl.SSLSocket the local name QueryTarget.
 */
package query

typealias QueryTarget = javax.net.ssl.SSLSocket
