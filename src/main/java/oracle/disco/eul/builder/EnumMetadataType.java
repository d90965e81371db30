package oracle.disco.eul.builder;

/**
 * The common type of the element-type enumerations, <code>EnumPrimaryElementType</code> and
 * <code>EnumSecondaryElementType</code>.
 */
public
interface EnumMetadataType
{
}
