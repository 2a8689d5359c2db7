// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    private final class_5819 random = new class_5819();
    public long time;
    public class_1937(boolean isClient) { field_9236 = isClient; }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.method_5829().intersects(box) && predicate.test(entity)).toList();
    }

    public long method_8510() { return time; }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    /**
     * Only the sound is recorded here; source, position, category, volume and pitch are ignored,
     * whereas Minecraft's world plays the sound to nearby players.
     */
    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public class_1657 method_18470(UUID uuid) {
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player && player.method_5667().equals(uuid)) return player;
        }
        return null;
    }

    public class_5819 method_8409() { return random; }

    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.method_31481()) entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }
}
