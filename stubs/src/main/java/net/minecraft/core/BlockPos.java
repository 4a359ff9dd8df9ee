// Stand-in for Minecraft 1.21.1's net.minecraft.core.BlockPos: an immutable block position.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(getX + dx, getY + dy, getZ + dz);
    }

    public BlockPos below(int n) {
        return offset(0, -n, 0);
    }
}
