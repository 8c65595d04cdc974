/*
 * Gives OkHttp's TlsVersion enum a local alias in the tls package.
 */
package tls

typealias TlsProtocol = okhttp3.TlsVersion
