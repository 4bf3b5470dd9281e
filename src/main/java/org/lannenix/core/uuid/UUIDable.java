package org.lannenix.core.uuid;

/**
 * 具备UUID（唯一标识）属性的对象
 */
public interface UUIDable {

    /**
     * @return 唯一标识
     */
    Object getUUID();

}
