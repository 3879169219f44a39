package document.model;

/**
 * Maps between a single int code and a (type, value) pair. For any code c, new
 * CodeType(c).toCode() returns c.
 */
public final class CodeType
{
    /**
     * Value of the code property.
     */
    public int value;

    /**
     * Type of the code property.
     */
    public final int type;

    /**
     * Creates a new instance of the {@code CodeType} class.
     *
     * @param type   the type of the code property.
     * @param value  the value of the code property.
     */
    public CodeType(int type, int value)
    {
        this.type = type;
        this.value = value;
    }

    /**
     * Returns the code constructed from the type and value of this instance.
     */
    public final int toCode()
    {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return value + 3;
            case 5:
                return value + 256;
            default:
                return value;
        }
    }

    /**
     * Gets the type of the code property.
     */
    public final int getType()
    {
        return this.type;
    }

    /**
     * Creates a new instance of the {@code CodeType} class from a code.
     *
     * @param code  the code to split into type and value.
     */
    public CodeType(int code)
    {
        // Types 1 to 3 carry no value, so it stays 0.
        value = 0;
        switch (code) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 3;
                break;
            case 0x03: case 0x04: case 0x05: case 0x06: case 0x07: case 0x08:
            case 0x09: case 0x0A: case 0x0B: case 0x0C: case 0x0D: case 0x0E:
            case 0x0F: case 0x10: case 0x11: case 0x12: case 0x13: case 0x14:
            case 0x15: case 0x16: case 0x17: case 0x18: case 0x19: case 0x1A:
            case 0x1B: case 0x1C: case 0x1D: case 0x1E: case 0x1F: case 0x20:
            case 0x21: case 0x22: case 0x23: case 0x24: case 0x25: case 0x26:
            case 0x27: case 0x28: case 0x29: case 0x2A: case 0x2B: case 0x2C:
            case 0x2D: case 0x2E: case 0x2F: case 0x30: case 0x31: case 0x32:
            case 0x33: case 0x34: case 0x35: case 0x36: case 0x37: case 0x38:
            case 0x39: case 0x3A: case 0x3B: case 0x3C: case 0x3D: case 0x3E:
            case 0x3F: case 0x40: case 0x41: case 0x42: case 0x43: case 0x44:
            case 0x45: case 0x46: case 0x47: case 0x48: case 0x49: case 0x4A:
            case 0x4B: case 0x4C: case 0x4D: case 0x4E: case 0x4F: case 0x50:
            case 0x51: case 0x52: case 0x53: case 0x54: case 0x55: case 0x56:
            case 0x57: case 0x58: case 0x59: case 0x5A: case 0x5B: case 0x5C:
            case 0x5D: case 0x5E: case 0x5F: case 0x60: case 0x61: case 0x62:
            case 0x63: case 0x64: case 0x65: case 0x66: case 0x67: case 0x68:
            case 0x69: case 0x6A: case 0x6B: case 0x6C: case 0x6D: case 0x6E:
            case 0x6F: case 0x70: case 0x71: case 0x72: case 0x73: case 0x74:
            case 0x75: case 0x76: case 0x77: case 0x78: case 0x79: case 0x7A:
            case 0x7B: case 0x7C: case 0x7D: case 0x7E: case 0x7F: case 0x80:
            case 0x81: case 0x82: case 0x83: case 0x84:
                type = 4;
                value = code - 3;
                break;
            default:
                type = 5;
                value = code - 256;
                break;
        }
    }
}
