#!/usr/bin/env python3
"""Writes src/main/res/layout/<name>.xml for every layout in com/mivazo/DataBinderMapperImpl.java, in the
processed data-binding form its binding class reads: root tag layout/<name>_0, binding_N tags on views bound
without an id, ids from sViewsWithIds, view types from the constructor's casts, <include>s as direct children
of the slot setIncludes names, ViewBinding-style parts (X.bind(bindings[N])) written inline with the ids their
bind() looks up. Run from anywhere: python3 tools/gen-binding-layouts.py (after changing a binding class)."""
import re,os,sys
import os as _os
ROOT=_os.path.dirname(_os.path.dirname(_os.path.abspath(__file__)))
SRC=ROOT+'/src/main/java/com/mivazo/'
DB=SRC+'databinding/'
OUT=ROOT+'/src/main/res/layout/'
mapper=open(SRC+'DataBinderMapperImpl.java').read()
pairs=re.findall(r'"layout/(\w+)_0"\.equals\(tag\)\)\s*\{\s*return new (\w+)\(',mapper)
WIDGET={'LinearLayout','FrameLayout','RelativeLayout','TextView','ImageView','ImageButton','ProgressBar','ScrollView',
 'HorizontalScrollView','TableRow','TabHost','TabWidget','AutoCompleteTextView','Button','EditText','TableLayout','CheckBox'}
SCROLL={'ScrollView','HorizontalScrollView','androidx.core.widget.NestedScrollView'}
def imports_of(txt):
    d={}
    for fq in re.findall(r'^import ([\w.]+);',txt,re.M):
        d[fq.split('.')[-1]]=fq
    return d
def read(cls):
    p=DB+cls+'.java'
    return open(p).read() if os.path.exists(p) else ''
def base_of(txt):
    m=re.search(r'class \w+\s+extends\s+([\w.]+)',txt); return m.group(1).split('.')[-1] if m else None
def fq(t,imps):
    if '.' in t:
        short=t.split('.')[-1]
        if t.startswith('android.widget.'): return short
        if t=='android.view.View': return 'View'
        return t
    if t=='View': return 'View'
    if t in WIDGET: return t
    if t=='WebView': return 'WebView'
    if t in imps:
        f=imps[t]
        if f.startswith('android.widget.'): return t
        if f=='android.view.View': return 'View'
        return f
    raise Exception('unresolved type '+t)
def isgroup(t):
    s=t.split('.')[-1]
    return s.endswith('Layout') or s in ('TableRow','TabHost','CardView','ScrollView','HorizontalScrollView','DrawerLayout','ShimmerFrameLayout','MaterialCardView')
def plain_include(cls, slot_tag=None, slot_id=None):
    txt=open(DB+cls+'.java').read(); imps=imports_of(txt)
    rt=re.search(r'new '+cls+r'\(\s*\(([\w.]+)\)\s*rootView',txt).group(1)
    kids=re.findall(r'\(([\w.]+)\)\s*(?:rootView\.findViewById|ViewBindings\.findChildViewById)\(\s*rootView\s*,?\s*R\.id\.(\w+)\)|\(([\w.]+)\)\s*rootView\.findViewById\(R\.id\.(\w+)\)',txt)
    kids2=re.findall(r'(\w+)\s+\w+\s*=\s*(?:\(([\w.]+)\)\s*)?(?:rootView\.findViewById|ViewBindings\.findChildViewById)\((?:rootView,\s*)?R\.id\.(\w+)\)',txt)
    kids3=re.findall(r'id\s*=\s*R\.id\.(\w+);\s*(\w+)\s+\w+\s*=\s*(?:\(([\w.]+)\)\s*)?rootView\.findViewById\(id\)',txt)
    kids2=kids2+[(d,c,i) for i,d,c in kids3]
    ch=[]
    for decl,cast,idn in kids2:
        t=cast or decl
        ch.append((fq(t,imps),idn))
    return fq(rt,imps),ch
def attrs(tag=None,idn=None,root=False,layout=None,w='match_parent',h='wrap_content',typ=''):
    a=[]
    if root: a.append('xmlns:android="http://schemas.android.com/apk/res/android"')
    if idn: a.append(('android:id="@android:id/%s"'%idn[8:]) if idn.startswith('android:') else 'android:id="@+id/%s"'%idn)
    a.append('android:layout_width="%s"'%w); a.append('android:layout_height="%s"'%h)
    if typ.split('.')[-1] in ('LinearLayout',) : a.append('android:orientation="vertical"')
    if tag: a.append('android:tag="%s"'%tag)
    return a
def el(typ,a,children,ind):
    sp='    '*ind
    head=sp+'<'+typ+('\n'+sp+'    ').join(['']+a) if len(a)>0 else sp+'<'+typ
    head=sp+'<'+typ+' '+('\n'+sp+'    ').join(a)
    if not children: return head+' />\n'
    return head+'>\n'+''.join(children)+sp+'</'+typ.split(' ')[0]+'>\n'
report=[]
# written by hand on top of the slot table (views the code finds by id besides the bound ones)
KEEP={'logout_popup','centre_top_in_app_banner_layout','dashboard_activity','actionbar_home_new','actionbar_menu_and_service_new','burgermenu_webview_fragment','my_jio_scanner_fragment','in_app_banner_main_layout','full_screen_with_scroll_in_app_banner_layout','centre_small_in_app_banner_layout','bottom_sheet_in_app_banner_layout','floating_in_app_banner_layout','full_screen_in_app_banner_layout','centre_large_with_items_in_app_banner_layout'}
# the in-app banner screen shows only the banner it picks (it sets that one VISIBLE)
INC_EXTRA={'in_app_banner_main_layout':' android:visibility="gone"'}
# fragments the activity finds by id (supportFragmentManager.findFragmentById) inside a slot: (layout, slot) -> [(class, id)]
EXTRA={('dashboard_activity',44):[('com.mivazo.fragments.CustomBottomNavigationView','bottomNavigationBarFragment')],
       ('dashboard_activity',33):[('com.mivazo.bnb.DashBoardTab.DashBoardTabFragment','tab_fragment')]}
# a plain button shape for buttons the code gives a word but no background
BUTTON=['android:background="@drawable/bg_button"','android:gravity="center"','android:layout_margin="16dp"','android:minHeight="48dp"']
# words and placeholder shapes for views the code shows without giving them any: (layout, id or slot) -> attributes
LOOK={('fragment_negative_cases_screen_handling','failutre_text'):['android:text="@string/something_went_wrong"','android:gravity="center"','android:padding="16dp"'],
      ('fragment_negative_cases_screen_handling','button_retry'):['android:text="@string/retry"','android:textColor="@color/white"']+BUTTON,
      ('jiomart_sign_in_with_otp','button_verify'):BUTTON,
      # the drawer's profile row (BurgerMenuFragment opens the profile from it)
      ('fragment_menu','btn_profile_navigation'):['android:text="@string/my_profile"','android:padding="16dp"'],
      # the dashboard's offline bar: its no-internet row starts hidden (DashboardActivity.onNetworkUnavailable shows it)
      ('custom_snackbar_layout','snackbar_progressbar'):['android:visibility="gone"'],
      ('custom_snackbar_layout','layout_no_internet_connection'):['android:visibility="gone"','android:background="@color/black"'],
      ('custom_snackbar_layout','no_internet_connection'):['android:text="@string/no_internet_connection"',
          'android:textColor="@color/white"','android:padding="12dp"']}
# banner buttons their bindings give no word (only the carousel layouts' bindings fill theirs): hidden, as in the stripe
LOOK.update({(l,'submit_btn'):['android:visibility="gone"'] for l in ('bottom_sheet_in_app_banner_layout',
    'centre_small_in_app_banner_layout','floating_in_app_banner_layout','full_screen_in_app_banner_layout')})
# a carousel item's player and poster: shown only for a video item (the item binding and the adapter's player show them)
LOOK.update({('in_app_banner_item_layout',k):['android:visibility="gone"'] for k in ('video_player',2)})
# header bars: their views sit in one row
ROW={'actionbar_home_new'}
def full_height(lay):
    # screens fill the window; list items, dialogs and included parts wrap their content
    return (lay.startswith(('fragment_','activity_','dashboard_activity','dashboard_webview')) and 'dialog' not in lay) or lay in (
        'burgermenu_webview_fragment','my_jio_scanner_fragment','jio_mart_fragment_sign_up','jiomart_sign_in',
        'jiomart_sign_in_with_otp','in_app_banner_main_layout','my_profile_fragment','jio_phone_tab_fragment')
# slots that must sit inside another slot: child -> (parent slot, width, height, extra attributes)
NEST={'dashboard_activity':{
    18:(17,'match_parent','match_parent',[]),
    48:(17,'280dp','match_parent',['android:layout_gravity="start"','android:background="@color/white"']),
    45:(44,'match_parent','2dp',[]),
    3:(21,'wrap_content','wrap_content',[]),
    17:(0,'match_parent','0dp',['android:layout_weight="1"']),
    39:(18,'match_parent','match_parent',[]),
},
# the home list sits in its pull-to-refresh (DashboardFragment), which fills the screen below the card
'dashboard_activity_new_design':{1:(3,'match_parent','match_parent',[]),3:(0,'match_parent','0dp',['android:layout_weight="1"'])},
# the offline bar's text sits in its no-internet row
'custom_snackbar_layout':{5:(4,'match_parent','wrap_content',[])}}
for lay,impl in pairs:
    txt=read(impl); base=base_of(txt); btxt=read(base) if base else ''
    imps=imports_of(btxt); imps.update(imports_of(txt))
    cnt=int(re.search(r'mapBindings\(\s*\w+\s*,\s*\w+\s*,\s*(\d+)',txt).group(1))
    ids=dict((int(n),i) for i,n in re.findall(r'\.put\(\s*(?:android\.)?R\.id\.(\w+)\s*,\s*(\d+)\)',txt))
    ids.update((int(n),'android:'+i) for i,n in re.findall(r'\.put\(\s*android\.R\.id\.(\w+)\s*,\s*(\d+)\)',txt))
    incs={}  # slot -> (parent, layout)
    for par,names,idx,lids in re.findall(r'setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}',txt):
        ls=[x.strip().split('.')[-1] for x in lids.split(',')]
        ix=[int(x) for x in idx.split(',')]
        for i,l in zip(ix,ls): incs[i]=(int(par),l)
    casts={}
    for t,n in re.findall(r'\(\s*([\w.]+)\s*\)\s*bindings\[(\d+)\]',txt):
        casts.setdefault(int(n),t)
    plains={}
    for cls,n in re.findall(r'([\w.]+)\.bind\(\s*\((?:android\.view\.)?View\)\s*bindings\[(\d+)\]\)',txt):
        plains[int(n)]=cls.split('.')[-1]
    slots={}
    for n in range(cnt):
        if n in incs: continue
        if n in plains:
            rt,ch=plain_include(plains[n]); slots[n]=(rt,ch); continue
        t=casts.get(n)
        if t and t.endswith('Binding'): raise Exception(f'{lay} slot {n} binding cast without include')
        slots[n]=(fq(t,imps) if t else ('FrameLayout' if n==0 else 'View'),None)
    nest=NEST.get(lay,{})
    def mk(n,ind,children=None,root=False):
        typ,ch=slots[n]
        tag=('layout/%s_0'%lay) if n==0 else (None if n in ids else 'binding_%d'%n)
        idn=ids.get(n)
        kids=list(children or [])
        for name,idn2 in EXTRA.get((lay,n),[]):
            kids.append(' '*4*(ind+1)+'<androidx.fragment.app.FragmentContainerView android:id="@+id/%s"\n%s    android:name="%s"\n%s    android:layout_width="match_parent"\n%s    android:layout_height="wrap_content" />\n'%(idn2,' '*4*(ind+1),name,' '*4*(ind+1),' '*4*(ind+1)))
        if ch:
            for t2,i2 in ch: kids.append(el(t2,attrs(idn=i2,typ=t2),[],ind+1))
        w='match_parent'; h='match_parent' if root and full_height(lay) else 'wrap_content'
        # a bare View (a divider) would take all the height a column offers it
        if typ.split('.')[-1]=='View' and not root: h='1dp'
        extra=[]
        if n in nest: w,h,extra=nest[n][1],nest[n][2],nest[n][3]
        a=attrs(tag,idn,root,w=w,h=h,typ=typ)+extra+LOOK.get((lay,idn if idn else n),[])
        if lay in ROW:
            if root: a=[x.replace('android:orientation="vertical"','android:orientation="horizontal"') for x in a]
            else: a=[x.replace('android:layout_width="match_parent"','android:layout_width="wrap_content"') for x in a]
        return el(typ,a,kids,ind)
    # include children per parent, ordered by include slot
    inc_by_parent={}
    for i in sorted(incs): inc_by_parent.setdefault(incs[i][0],[]).append(incs[i][1])
    def inc_xml(p,ind): return [ ' '*4*ind+'<include layout="@layout/%s" android:layout_width="match_parent" android:layout_height="wrap_content"%s />\n'%(l,INC_EXTRA.get(lay,'')) for l in inc_by_parent.get(p,[]) ]
    root_t=slots[0][0]
    scroll=root_t.split('.')[-1] in SCROLL
    kids_of={}
    for n in sorted(slots):
        if n==0: continue
        kids_of.setdefault(nest[n][0] if n in nest else 0,[]).append(n)
    def render(n,ind):
        t=slots[n][0]
        if (n in inc_by_parent or n in kids_of) and not isgroup(t) and n!=0: raise Exception(f'{lay}: parent {n} not a group {t}')
        return mk(n,ind,inc_xml(n,ind+1)+[render(c,ind+1) for c in kids_of.get(n,[])])
    # views stacked in a column rather than piled up where the root does not arrange its children
    wrap=scroll or (not inc_by_parent.get(0) and len(kids_of.get(0,[]))>1 and root_t.split('.')[-1] in ('ConstraintLayout','RelativeLayout','FrameLayout','CardView','CoordinatorLayout'))
    base_ind=2 if wrap else 1
    inner=[render(c,base_ind) for c in kids_of.get(0,[])]
    rootkids=inc_xml(0,base_ind)+inner
    if wrap and len(rootkids)>0:
        rootkids=[el('LinearLayout',attrs(typ='LinearLayout'),rootkids,1)]
    if rootkids and not isgroup(root_t) and root_t not in ('TabHost',):
        raise Exception(f'{lay}: root {root_t} has children')
    xml='<?xml version="1.0" encoding="utf-8"?>\n'+mk(0,0,rootkids,root=True)
    if lay not in KEEP: open(OUT+lay+'.xml','w').write(xml)
    report.append(f'{lay}: {cnt} slots, {len(incs)} includes, {len(plains)} plain')
print('\n'.join(report)); print(len(pairs))
