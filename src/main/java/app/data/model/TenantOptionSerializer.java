/*
 * Converts TenantOption to and from kotlinx.serialization formats with three required,
 * non-nullable string elements: tenantId, tenantName and role. The static block builds one shared
 * instance and its descriptor. deserialize takes elements as the decoder reports them, sets bit 1,
 * 2 or 4 for each one read, and passes the mask and values to the model's constructor. Writing is
 * passed to the serializer from the model's companion.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class TenantOptionSerializer implements GeneratedSerializer {
    public static final TenantOptionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TenantOptionSerializer tenantOptionSerializer = new TenantOptionSerializer();
        INSTANCE = tenantOptionSerializer;
        // The count 3 must equal the addElement calls, and false on each marks it required.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.byerisk.app.data.model.TenantOption", tenantOptionSerializer, 3);
        generatedDescriptor.addElement("tenantId", false);
        generatedDescriptor.addElement("tenantName", false);
        generatedDescriptor.addElement("role", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean decoding = true;
        String tenantId = null;
        String tenantName = null;
        String role = null;
        // one bit per element that was present in the input
        int seen = 0;
        while (decoding) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                tenantId = composite.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                tenantName = composite.decodeStringElement(desc, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    // Any index other than 0 to 2 or the end signal -1 aborts decoding.
                    throw new UnknownFieldException(index);
                }
                role = composite.decodeStringElement(desc, 2);
                seen |= 4;
            }
        }
        // Called only once the loop has seen -1, closing the structure opened by beginStructure.
        composite.endStructure(desc);
        // A full input yields seen 7; an input missing role yields 3, with role left null.
        return new TenantOption(seen, tenantId, tenantName, role);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order must follow element indexes, and all three entries use the one StringSerializer
        // instance.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TenantOption.Companion.serializer().serialize(encoder, (TenantOption) value);
    }
}
