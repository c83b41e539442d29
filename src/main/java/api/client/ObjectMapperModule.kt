/*
 * Supplies Dagger with a Jackson ObjectMapper that ignores unknown properties, accepts unquoted
 * field names and registers the Kotlin module. The method is unscoped, so each request for one
 * builds a new mapper.
 */
package api.client

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule

import dagger.Module
import dagger.Provides

@Module
class ObjectMapperModule {

    @Provides
    fun provideObjectMapper(): ObjectMapper {
        return ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .enable(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES)
            .registerModule(KotlinModule())
    }

}
