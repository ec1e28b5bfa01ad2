/*
 * The HTTP verbs available for BaseRequest.method.
 */
package feed

enum class HttpMethod {
    GET,
    HEAD,
    POST,
    PUT,
    DELETE,
    PATCH
}
