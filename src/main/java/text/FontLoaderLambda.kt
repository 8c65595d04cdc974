/*
 * Carries the FontResolverImpl that ComposeLambda's span case reads through capture.
 */
package text

import kotlin.jvm.internal.Lambda

class FontLoaderLambda(val resolverImpl: FontResolverImpl) : Lambda<Any?>(4)
