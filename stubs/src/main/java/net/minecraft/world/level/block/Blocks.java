// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.Blocks: the 62 blocks that the mod
// names. As in the game, air, fluids, torches, ladders, carpets, lanterns, chains, panes, snow
// layers and powder snow are not solid; full blocks, leaves, slabs, fences, doors and campfires are.
package net.minecraft.world.level.block;

/**
 * Each constant is made at class load from only a name and a solid flag, while the game builds
 * each from block properties and registers it in the block registry; none of that happens here.
 */
public final class Blocks {
    public static final Block ACACIA_LEAVES = solid("acacia_leaves");
    public static final Block AIR = open("air");
    public static final Block AMETHYST_BLOCK = solid("amethyst_block");
    public static final Block ANDESITE = solid("andesite");
    public static final Block BASALT = solid("basalt");
    public static final Block BIRCH_LEAVES = solid("birch_leaves");
    public static final Block BLUE_ICE = solid("blue_ice");
    public static final Block CALCITE = solid("calcite");
    public static final Block CAMPFIRE = solid("campfire");
    public static final Block CHAIN = open("chain");
    public static final Block CHERRY_LEAVES = solid("cherry_leaves");
    public static final Block CLAY = solid("clay");
    public static final Block COARSE_DIRT = solid("coarse_dirt");
    public static final Block COBBLESTONE = solid("cobblestone");
    public static final Block DARK_OAK_LEAVES = solid("dark_oak_leaves");
    public static final Block DEEPSLATE = solid("deepslate");
    public static final Block DIORITE = solid("diorite");
    public static final Block DIRT = solid("dirt");
    public static final Block DRIPSTONE_BLOCK = solid("dripstone_block");
    public static final Block GLASS_PANE = open("glass_pane");
    public static final Block GRANITE = solid("granite");
    public static final Block GRASS_BLOCK = solid("grass_block");
    public static final Block GRAVEL = solid("gravel");
    public static final Block HAY_BLOCK = solid("hay_block");
    public static final Block JUNGLE_LEAVES = solid("jungle_leaves");
    public static final Block LADDER = open("ladder");
    public static final Block LANTERN = open("lantern");
    public static final Block LAVA = open("lava");
    public static final Block MAGMA_BLOCK = solid("magma_block");
    public static final Block MANGROVE_LEAVES = solid("mangrove_leaves");
    public static final Block MOSSY_COBBLESTONE = solid("mossy_cobblestone");
    public static final Block MUD = solid("mud");
    public static final Block MUDDY_MANGROVE_ROOTS = solid("muddy_mangrove_roots");
    public static final Block OAK_DOOR = solid("oak_door");
    public static final Block OAK_FENCE = solid("oak_fence");
    public static final Block OAK_LEAVES = solid("oak_leaves");
    public static final Block OAK_LOG = solid("oak_log");
    public static final Block OAK_PLANKS = solid("oak_planks");
    public static final Block OAK_SLAB = solid("oak_slab");
    public static final Block OBSIDIAN = solid("obsidian");
    public static final Block PACKED_ICE = solid("packed_ice");
    public static final Block PODZOL = solid("podzol");
    public static final Block POWDER_SNOW = open("powder_snow");
    public static final Block RED_CARPET = open("red_carpet");
    public static final Block RED_SAND = solid("red_sand");
    public static final Block RED_SANDSTONE = solid("red_sandstone");
    public static final Block ROOTED_DIRT = solid("rooted_dirt");
    public static final Block SAND = solid("sand");
    public static final Block SANDSTONE = solid("sandstone");
    public static final Block SNOW = open("snow");
    public static final Block SNOW_BLOCK = solid("snow_block");
    public static final Block SPRUCE_DOOR = solid("spruce_door");
    public static final Block SPRUCE_LEAVES = solid("spruce_leaves");
    public static final Block SPRUCE_LOG = solid("spruce_log");
    public static final Block SPRUCE_PLANKS = solid("spruce_planks");
    public static final Block SPRUCE_SLAB = solid("spruce_slab");
    public static final Block STONE = solid("stone");
    public static final Block STONE_BRICKS = solid("stone_bricks");
    public static final Block STRIPPED_OAK_LOG = solid("stripped_oak_log");
    public static final Block TORCH = open("torch");
    public static final Block TUFF = solid("tuff");
    public static final Block WATER = open("water");

    private Blocks() {}

    private static Block solid(String name) {
        return new Block("minecraft:" + name, true);
    }

    /**
     * Fluids come out here as plain non-solid blocks, while the game makes water and lava liquid
     * blocks with their own fluid state.
     */
    private static Block open(String name) {
        return new Block("minecraft:" + name, false);
    }
}
