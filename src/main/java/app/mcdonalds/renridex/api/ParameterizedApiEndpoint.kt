/*
 * Adds path and query parameter type arguments to ApiEndpoint, declaring no members of its own.
 */
package app.mcdonalds.renridex.api

interface ParameterizedApiEndpoint<Req, Res, PathParams : PathParameter, QueryParams> :
    ApiEndpoint<Req, Res> {

}
