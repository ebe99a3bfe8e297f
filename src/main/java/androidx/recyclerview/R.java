package androidx.recyclerview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int fastScrollEnabled;
        public static int fastScrollHorizontalThumbDrawable;
        public static int fastScrollHorizontalTrackDrawable;
        public static int fastScrollVerticalThumbDrawable;
        public static int fastScrollVerticalTrackDrawable;
        public static int layoutManager;
        public static int recyclerViewStyle;
        public static int reverseLayout;
        public static int spanCount;
        public static int stackFromEnd;
        
        static {
            attr.fastScrollEnabled = 2130969043;
            attr.fastScrollHorizontalThumbDrawable = 2130969044;
            attr.fastScrollHorizontalTrackDrawable = 2130969045;
            attr.fastScrollVerticalThumbDrawable = 2130969046;
            attr.fastScrollVerticalTrackDrawable = 2130969047;
            attr.layoutManager = 2130969198;
            attr.recyclerViewStyle = 2130969495;
            attr.reverseLayout = 2130969501;
            attr.spanCount = 2130969558;
            attr.stackFromEnd = 2130969569;
        }
    }

    public static final class dimen {
        private dimen() {}

        public static int fastscroll_default_thickness;
        public static int fastscroll_margin;
        public static int fastscroll_minimum_range;
        public static int item_touch_helper_max_drag_scroll_per_frame;
        public static int item_touch_helper_swipe_escape_max_velocity;
        public static int item_touch_helper_swipe_escape_velocity;
        
        static {
            dimen.fastscroll_default_thickness = 2131165328;
            dimen.fastscroll_margin = 2131165329;
            dimen.fastscroll_minimum_range = 2131165330;
            dimen.item_touch_helper_max_drag_scroll_per_frame = 2131165338;
            dimen.item_touch_helper_swipe_escape_max_velocity = 2131165339;
            dimen.item_touch_helper_swipe_escape_velocity = 2131165340;
        }
    }

    public static final class id {
        private id() {}

        public static int item_touch_helper_previous_elevation;
        
        static {
            id.item_touch_helper_previous_elevation = 2131296502;
        }
    }

    public static final class styleable {
        private styleable() {}

        public static int[] RecyclerView;
        public static int RecyclerView_android_clipToPadding;
        public static int RecyclerView_android_descendantFocusability;
        public static int RecyclerView_android_orientation;
        public static int RecyclerView_fastScrollEnabled;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable;
        public static int RecyclerView_fastScrollVerticalThumbDrawable;
        public static int RecyclerView_fastScrollVerticalTrackDrawable;
        public static int RecyclerView_layoutManager;
        public static int RecyclerView_reverseLayout;
        public static int RecyclerView_spanCount;
        public static int RecyclerView_stackFromEnd;
        
        static {
            RecyclerView = new int[] { 16842948, 16842987, 16842993, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969198, 2130969501, 2130969558, 2130969569 };
            RecyclerView_android_clipToPadding = 1;
            RecyclerView_android_descendantFocusability = 2;
            RecyclerView_fastScrollEnabled = 3;
            RecyclerView_fastScrollHorizontalThumbDrawable = 4;
            RecyclerView_fastScrollHorizontalTrackDrawable = 5;
            RecyclerView_fastScrollVerticalThumbDrawable = 6;
            RecyclerView_fastScrollVerticalTrackDrawable = 7;
            RecyclerView_layoutManager = 8;
            RecyclerView_reverseLayout = 9;
            RecyclerView_spanCount = 10;
            RecyclerView_stackFromEnd = 11;
        }
    }
}
