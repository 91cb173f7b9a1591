#!/usr/bin/env python3
"""Prepares the build (run by Maven in the initialize phase, from the project's root).

1. Copies the files of src/main/java that build-support/sources.txt lists to target/src-in.
2. Unpacks the AARs that Maven copied to target/aars: their classes go into
   target/aar/classes-all.jar (the profile "aar-classpath" puts it on the class path).
3. Links src/main/res over the AARs' resources with Debian's aapt2 against
   /usr/share/android-framework-res/framework-res.apk; the ids of the tree's own R.java files
   are pinned (--stable-ids). Writes target/resources.ap_, the app's R, an R for each library
   package (its R.txt) and for each package of the tree that reads an R it does not hold.
4. Writes Robolectric's test_config.properties (manifest, resources, assets).
"""
import collections, functools, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
SRC = 'src/main/java'
T = 'target'
IN = os.path.join(T, 'src-in')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
RES_TYPES = ('anim', 'animator', 'array', 'attr', 'bool', 'color', 'dimen', 'drawable', 'font', 'fraction', 'id',
             'integer', 'interpolator', 'layout', 'menu', 'mipmap', 'navigation', 'plurals', 'raw', 'string', 'style',
             'styleable', 'transition', 'xml')


def log(*a):
    print('[prepare]', *a, flush=True)


def write_if_changed(path, text):
    data = text.encode()
    if os.path.exists(path) and open(path, 'rb').read() == data:
        return False
    os.makedirs(os.path.dirname(path), exist_ok=True)
    # A new file, not a rewrite in place: target/ may share hard links with another checkout.
    with open(path + '.tmp', 'wb') as f:
        f.write(data)
    os.replace(path + '.tmp', path)
    return True


# 1. sources ---------------------------------------------------------------------------------------

def glob_re(pattern):
    out = ''
    i = 0
    while i < len(pattern):
        if pattern.startswith('**', i):
            out += '.*'
            i += 2
        elif pattern[i] == '*':
            out += '[^/]*'
            i += 1
        else:
            out += re.escape(pattern[i])
            i += 1
    return re.compile(out + '$')


def selected_sources():
    """sources.txt (or the file $APP_SOURCES names, for a trial): one path under src/main/java a line (a folder takes all below it; * and ** glob);
    a line that starts with ! takes matching files out again; # starts a comment."""
    rules = []
    for line in open(os.environ.get('APP_SOURCES', 'build-support/sources.txt')):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        neg = line.startswith('!')
        pat = line[1:].strip() if neg else line
        pat = pat.rstrip('/')
        if '*' not in pat and os.path.isdir(os.path.join(SRC, pat)):
            pat += '/**'
        rules.append((neg, glob_re(pat)))
    chosen = set()
    for root, dirs, files in os.walk(SRC):
        for f in files:
            if not (f.endswith('.kt') or f.endswith('.java')):
                continue
            rel = os.path.relpath(os.path.join(root, f), SRC)
            keep = False
            for neg, rx in rules:
                if rx.match(rel):
                    keep = not neg
            if keep:
                chosen.add(rel)
    return chosen


def sync_sources():
    chosen = selected_sources()
    copied = 0
    for rel in chosen:
        src, dst = os.path.join(SRC, rel), os.path.join(IN, rel)
        st = os.stat(src)
        if os.path.exists(dst):
            dt = os.stat(dst)
            if dt.st_size == st.st_size and int(dt.st_mtime) == int(st.st_mtime):
                continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(src, dst)
        copied += 1
    removed = 0
    for root, dirs, files in os.walk(IN):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), IN)
            if rel not in chosen:
                os.remove(os.path.join(root, f))
                removed += 1
    log(f'sources: {len(chosen)} in the build ({copied} copied, {removed} removed)')
    return chosen


# 2. AARs ------------------------------------------------------------------------------------------

def aar_packages():
    aars = sorted(f for f in os.listdir(os.path.join(T, 'aars')) if f.endswith('.aar')) \
        if os.path.isdir(os.path.join(T, 'aars')) else []
    libs = []
    changed = False
    for f in aars:
        name = f[:-4]
        path = os.path.join(T, 'aars', f)
        out = os.path.join(T, 'aar', name)
        stamp = os.path.join(out, '.stamp')
        key = f'{os.path.getsize(path)}:{int(os.path.getmtime(path))}'
        if not (os.path.exists(stamp) and open(stamp).read() == key):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(path) as z:
                for n in z.namelist():
                    if n == 'classes.jar' or n in ('R.txt', 'AndroidManifest.xml') or \
                            n.startswith('res/') or n.startswith('assets/'):
                        z.extract(n, out)
            os.makedirs(out, exist_ok=True)
            write_if_changed(stamp, key)
            changed = True
        manifest = os.path.join(out, 'AndroidManifest.xml')
        package = None
        if os.path.exists(manifest):
            m = re.search(r'package="([\w.]+)"', open(manifest, errors='replace').read())
            package = m.group(1) if m else None
        libs.append((name, out, package))
    merged = os.path.join(T, 'aar', 'classes-all.jar')
    # A served class that a file of stubs/ stands in for (same package and name) stays out: one copy in the build.
    stood_in = set()
    for root, dirs, files in os.walk('stubs'):
        for f in files:
            m = f.endswith(('.java', '.kt')) and re.search(r'^package ([\w.]+)', open(os.path.join(root, f)).read(), re.M)
            if m:
                stood_in.add(m.group(1).replace('.', '/') + '/' + f.rsplit('.', 1)[0])
    changed |= write_if_changed(merged + '.stubs', '\n'.join(sorted(stood_in)))
    if libs and (changed or not os.path.exists(merged)):
        seen = set()
        tmp = merged + '.tmp'
        with zipfile.ZipFile(tmp, 'w', zipfile.ZIP_STORED) as z:
            for name, out, package in libs:
                jar = os.path.join(out, 'classes.jar')
                if not os.path.exists(jar):
                    continue
                with zipfile.ZipFile(jar) as j:
                    for info in j.infolist():
                        if info.filename in seen or info.is_dir() or \
                                info.filename.split('$')[0].removesuffix('.class') in stood_in:
                            continue
                        seen.add(info.filename)
                        z.writestr(info.filename, j.read(info.filename))
        os.replace(tmp, merged)
        log(f'aars: {len(libs)} unpacked, classes merged into {merged}')
    return libs


# 3. resources -------------------------------------------------------------------------------------

def framework_symbols():
    cache = os.path.join(T, 'res-work', 'framework.txt')
    if not os.path.exists(cache):
        out = subprocess.run(['aapt2', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(m.group(1) for m in re.finditer(r'resource 0x01\w+ (\w+/[\w.]+) PUBLIC', out)))
        write_if_changed(cache, '\n'.join(names) + '\n')
    return set(open(cache).read().split())


REF = re.compile(r'^[@?](?:\*)?android:(?:(\w+)/)?([\w.]+)$')


def clean_res(src, dst, fw):
    """Copies a library's res/ leaving out what refers to framework attributes and resources that
    Debian's framework-res.apk (API 29) lacks, so that aapt2 links it."""
    import xml.etree.ElementTree as ET
    ET.register_namespace('android', ANDROID_NS[1:-1])

    def missing(ref, default_type='attr'):
        m = REF.match(ref.strip())
        if not m:
            return False
        typ = m.group(1) or default_type
        return f'{typ}/{m.group(2)}' not in fw

    # Macros (<macro name="x">value</macro>, read as @macro/x) are newer than this aapt2: inline them.
    macros = {}
    for root, dirs, files in os.walk(src):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                text = open(os.path.join(root, f), errors='replace').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))

    def unmacro(text):
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        for _ in range(3):
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        return text

    for root, dirs, files in os.walk(src):
        # Folders for API levels above the framework's (29) refer to what it lacks: left out.
        dirs[:] = [x for x in dirs if not any(int(v) > 29 for v in re.findall(r'-v(\d+)', x))]
        for f in files:
            s = os.path.join(root, f)
            d = os.path.join(dst, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy2(s, d)
                continue
            text = open(s, 'rb').read().decode('utf-8', 'replace')
            if macros:
                text = unmacro(text)
            if 'android:' not in text:
                open(d, 'w').write(text)
                continue
            namespaces = dict(re.findall(r'xmlns:(\w+)="([^"]+)"', text))
            for p, uri in namespaces.items():
                if not re.match(r'ns\d+$', p):
                    ET.register_namespace(p, uri)
            try:
                tree = ET.fromstring(text)
            except ET.ParseError:
                open(d, 'w').write(text)
                continue
            dirty = False
            for el in tree.iter():
                for k in list(el.attrib):
                    if k.startswith(ANDROID_NS) and f'attr/{k[len(ANDROID_NS):]}' not in fw:
                        del el.attrib[k]
                        dirty = True
                    elif el.attrib[k].startswith(('?android:', '@android:', '?*android:', '@*android:')) and \
                            missing(el.attrib[k]):
                        del el.attrib[k]
                        dirty = True
                for child in list(el):
                    name = child.get('name', '')
                    bad = (child.tag in ('item', 'attr', 'public') and name.startswith('android:')
                           and f'attr/{name[8:]}' not in fw) or \
                          ((child.text or '').strip().startswith(('?android:', '@android:')) and missing(child.text))
                    if bad:
                        el.remove(child)
                        dirty = True
            if dirty:
                head = '<?xml version="1.0" encoding="utf-8"?>\n'
                open(d, 'w').write(head + ET.tostring(tree, encoding='unicode'))
            else:
                open(d, 'w').write(text)


def android_attr_ids():
    """The framework attribute ids of the SDK that Robolectric runs (android-all's android.R.attr), by name."""
    cache = os.path.join(T, 'res-work', 'android-attrs.txt')
    if not os.path.exists(cache):
        jars = subprocess.run(['find', os.path.expanduser('~/.m2/repository/org/robolectric/android-all'), '-name',
                               'android-all-*.jar'], capture_output=True, text=True).stdout.split()
        out = subprocess.run(['javap', '-constants', '-cp', jars[0], 'android.R$attr'], capture_output=True, text=True).stdout
        write_if_changed(cache, ''.join(f'{n} {v}\n' for n, v in re.findall(r'int (\w+) = (-?\d+);', out)))
    return dict(line.split() for line in open(cache) if line.strip())


def restore_android_attrs(symbols, libs, fw):
    """Puts back into the linked styleables the framework attributes that Debian's framework-res (API 29)
    lacks and clean_res left out (e.g. android:lStar, API 31): the libraries read their index fields
    (androidx.core's ColorStateListItem_android_lStar), and the SDK that Robolectric runs knows them."""
    wanted = collections.defaultdict(set)
    for name, out, pkg in libs:
        for jt, typ, n, v in read_symbols(os.path.join(out, 'R.txt')):
            m = re.match(r'(\w+?)_android_(\w+)$', n)
            if jt == 'int' and typ == 'styleable' and m and f'attr/{m.group(2)}' not in fw:
                wanted[m.group(1)].add(m.group(2))
    if not wanted:
        return symbols
    ids = android_attr_ids()
    arrays = {s[2]: i for i, s in enumerate(symbols) if s[0] == 'int[]' and s[1] == 'styleable'}
    out = list(symbols)
    for st, attrs in wanted.items():
        if st not in arrays or not any(a in ids for a in attrs):
            continue
        old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', symbols[arrays[st]][3])]
        new = sorted(set(old) | {int(ids[a]) for a in attrs if a in ids})
        out[arrays[st]] = ('int[]', 'styleable', st, '{ ' + ', '.join(f'0x{v:08x}' for v in new) + ' }')
        longer = [o + '_' for o in arrays if o != st and o.startswith(st + '_')]
        for i, (jt, typ, n, v) in enumerate(symbols):
            if jt == 'int' and typ == 'styleable' and n.startswith(st + '_') and not any(n.startswith(o) for o in longer):
                out[i] = (jt, typ, n, str(new.index(old[int(v)])))
        out += [('int', 'styleable', f'{st}_android_{a}', str(new.index(int(ids[a])))) for a in sorted(attrs) if a in ids]
    return out


def compile_res(name, res_dir, fw, clean):
    work = os.path.join(T, 'res-work')
    flat = os.path.join(work, name + '.flat.zip')
    digest = hashlib.sha1(open(__file__, 'rb').read())
    for root, dirs, files in sorted(os.walk(res_dir)):
        for f in sorted(files):
            p = os.path.join(root, f)
            digest.update(f'{p}:{os.path.getsize(p)}:{int(os.path.getmtime(p))}'.encode())
    values = internal_uri_values() if not clean else {}
    digest.update(repr(sorted(values.items())).encode())
    key = digest.hexdigest()
    stamp = flat + '.stamp'
    if os.path.exists(flat) and os.path.exists(stamp) and open(stamp).read() == key:
        return flat
    src = res_dir
    if values:
        # The app's XML resources may name the internal intents' scheme and hosts as manifest placeholders
        # (${internalScheme}, ...): they are filled in a copy, as the manifest is (merged_manifest).
        src = os.path.join(work, 'filled', name)
        shutil.rmtree(src, ignore_errors=True)
        shutil.copytree(res_dir, src)
        for root, dirs, files in os.walk(src):
            for f in files:
                p = os.path.join(root, f)
                if f.endswith('.xml') and '${' in open(p, errors='replace').read():
                    text = open(p, errors='replace').read()
                    write_if_changed(p, re.sub(r'\$\{(\w+)\}', lambda m: values.get(m.group(1), m.group(0)), text))
    if clean:
        src = os.path.join(work, 'clean', name)
        shutil.rmtree(src, ignore_errors=True)
        clean_res(res_dir, src, fw)
    if os.path.exists(flat):
        os.remove(flat)
    r = subprocess.run(['aapt2', 'compile', '--dir', src, '-o', flat], capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(f'aapt2 compile failed for {name}')
    write_if_changed(stamp, key)
    return flat


def hand_made_r(sources_root):
    """The tree's own R.java files: package -> {(type, name): id}."""
    out = {}
    for root, dirs, files in os.walk(sources_root):
        if 'R.java' not in files:
            continue
        pkg = os.path.relpath(root, sources_root).replace(os.sep, '.')
        ids = {}
        cls = None
        for line in open(os.path.join(root, 'R.java')):
            m = re.match(r'\s*public static (?:final )?class (\w+)', line)
            if m:
                cls = m.group(1)
                continue
            m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(-?\w+);', line)
            if m and cls and cls != 'styleable':
                ids[(cls, m.group(1))] = int(m.group(2), 0)
        out[pkg] = ids
    return out


def read_symbols(path):
    """R.txt -> list of (java type, type, name, value text)."""
    syms = []
    if os.path.exists(path):
        for line in open(path):
            parts = line.split(None, 3)
            if len(parts) == 4:
                syms.append(tuple(p.strip() for p in parts))
    return syms


def r_java(package, symbols, final=True):
    by_type = collections.OrderedDict()
    for jt, typ, name, value in symbols:
        by_type.setdefault(typ, []).append((jt, name, value))
    mod = 'public static final' if final else 'public static'
    lines = [f'/* Written by build-support/prepare.py from the linked resources. */', f'package {package};', '',
             'public final class R {', '    private R() {}']
    for typ in sorted(by_type):
        lines.append(f'    public static final class {typ} {{')
        lines.append(f'        private {typ}() {{}}')
        for jt, name, value in sorted(by_type[typ], key=lambda s: s[1]):
            if jt == 'int[]':
                lines.append(f'        {mod} int[] {name} = {value.replace("{", "{ ").strip()};')
            else:
                lines.append(f'        {mod} int {name} = {value};')
        lines.append('    }')
    lines.append('}')
    return '\n'.join(lines) + '\n'


def manifest_package():
    m = re.search(r'package="([\w.]+)"', open('src/main/AndroidManifest.xml').read())
    return m.group(1)


@functools.lru_cache(maxsize=None)
def internal_uri_values():
    """The scheme and hosts of the app's internal intents, as the sources that build them hold them:
    ${internalScheme} and ${internal<Last host label>Host} (e.g. ${internalPaymentHost})."""
    values = {}
    for rel in ('src/main/java/mcdonalds/dataprovider/intent/McdInternalIntent.kt',
                'src/main/java/com/ralnotra/payment/domain/PaymentHostImpl.kt'):
        if not os.path.exists(rel):
            continue
        for scheme, host in re.findall(r'Uri\.parse\("(\w*internal)://([\w.]+)/', open(rel, errors='replace').read()):
            values['internalScheme'] = scheme
            values[f'internal{host.split(".")[-1].capitalize()}Host'] = host
    # The payment page's return address that the order hands the provider (OrderViewModel): ${internalPaymentReturnHost}.
    rel = 'src/main/java/com/ralnotra/ordering/viewmodel/OrderViewModel.kt'
    for host in re.findall(r'"\w*internal://([\w.]+)/\$\{McdInternalIntent\.buildType\}/payment-return"', open(rel, errors='replace').read()):
        values['internalPaymentReturnHost'] = host
    # The payment screens' redirect return address (PaymentViewModel.threeDSRedirectUrl, a scheme of its own):
    # ${paymentRedirectScheme} and ${paymentRedirectHost}.
    rel = 'src/main/java/com/ralnotra/payment/PaymentViewModel.kt'
    for scheme, host in re.findall(r'"(\w*internal)://([\w.]+)/" \+ McdInternalIntent\.buildType \+ "/payment"', open(rel, errors='replace').read()):
        values['paymentRedirectScheme'], values['paymentRedirectHost'] = scheme, host
    return values


def merged_manifest():
    """src/main/AndroidManifest.xml with its ${name} placeholders filled (internal_uri_values), in target/."""
    text = open('src/main/AndroidManifest.xml').read()
    values = internal_uri_values()
    missing = sorted(set(re.findall(r'\$\{(\w+)\}', text)) - set(values))
    if missing:
        sys.exit(f'AndroidManifest.xml: no value for placeholder(s) {", ".join(missing)}')
    path = os.path.join(T, 'AndroidManifest.xml')
    write_if_changed(path, re.sub(r'\$\{(\w+)\}', lambda m: values[m.group(1)], text))
    return path


def referenced_r(chosen):
    """For each package that the sources read an R of (imported or their own), the R names they use."""
    users = collections.defaultdict(set)
    names = set()
    for rel in chosen:
        t = open(os.path.join(IN, rel), errors='replace').read()
        if 'R.' not in t:
            continue
        m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
        pkg = m.group(1) if m else ''
        imported = False
        for imp, alias in re.findall(r'^\s*import\s+([\w.]+)\.R(?:\s+as\s+(\w+))?\s*;?\s*$', t, re.M):
            users[imp].add(rel)
            if not alias:
                imported = True
        refs = re.findall(r'(?<![\w])R\.(\w+)\.(\w+)', t)
        if refs and not imported:
            users[pkg].add(rel)
        for typ, name in refs:
            names.add((typ, name))
        for typ, name in re.findall(r'(?<![\w])\w+\.R\.(\w+)\.(\w+)', t):
            names.add((typ, name))
    return users, names


def link_resources(chosen, libs):
    fw = framework_symbols()
    package = manifest_package()
    flats = []
    for name, out, pkg in libs:
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            flats.append(compile_res(name, res, fw, clean=True))
    app_res = 'src/main/res'
    if os.path.isdir(app_res):
        flats.append(compile_res('app', app_res, fw, clean=False))
    work = os.path.join(T, 'res-work')
    hand = hand_made_r(SRC)
    stable = sorted({f'{package}:{typ}/{name} = 0x{v:08x}' for ids in hand.values() for (typ, name), v in ids.items()})
    write_if_changed(os.path.join(work, 'stable-ids.txt'), '\n'.join(stable) + '\n')
    assets = os.path.join(T, 'assets-merged')
    shutil.rmtree(assets, ignore_errors=True)
    for name, out, pkg in libs + [('app', 'src/main', package)]:
        a = os.path.join(out, 'assets')
        if os.path.isdir(a):
            shutil.copytree(a, assets, dirs_exist_ok=True)
    os.makedirs(assets, exist_ok=True)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(os.path.join(work, 'java'), ignore_errors=True)
    cmd = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', merged_manifest(), '--auto-add-overlay',
           '--no-version-vectors', '--stable-ids', os.path.join(work, 'stable-ids.txt'),
           '--java', os.path.join(work, 'java'), '--output-text-symbols', os.path.join(work, 'R.txt'),
           '-A', assets, '-o', os.path.join(T, 'resources.ap_')]
    # A library whose resources need another that is not served here (e.g. Adyen's ui-core) is linked
    # without its resources; the app's own resources must link.
    dropped = []
    while True:
        r = subprocess.run(cmd + [x for f in flats for x in ('-R', f)], capture_output=True, text=True)
        if r.returncode == 0:
            break
        out = r.stdout + r.stderr
        bad = set(re.findall(r'res-work/clean/([^/]+)/', out))
        for name in set(re.findall(r'resource \w+/([\w.]+) \(aka', out)) if not bad else ():
            clean = os.path.join(work, 'clean')
            bad |= {lib for lib in os.listdir(clean) if subprocess.run(
                ['grep', '-rlqF', name, os.path.join(clean, lib)]).returncode == 0}
        bad_flats = [f for f in flats if any(os.path.basename(f).startswith(b) for b in bad)]
        if not bad_flats:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit('aapt2 link failed')
        dropped += [os.path.basename(f)[:-len('.flat.zip')] for f in bad_flats]
        flats = [f for f in flats if f not in bad_flats]
    if dropped:
        log('resources left out (they need a library not served here):', ', '.join(dropped))
    symbols = restore_android_attrs(read_symbols(os.path.join(work, 'R.txt')), libs, fw)
    final = {(s[1], s[2]): s for s in symbols}
    wanted = {}
    wanted[package] = symbols
    # Libraries: their own symbols (R.txt), with the ids of the linked app.
    for name, out, pkg in libs:
        if not pkg or pkg in hand or pkg == package:
            continue
        own = [final[(s[1], s[2])] for s in read_symbols(os.path.join(out, 'R.txt')) if (s[1], s[2]) in final]
        if own:
            wanted.setdefault(pkg, [])
            wanted[pkg] = sorted(set(wanted[pkg]) | set(own))
    # The tree's packages that read an R they do not hold: the app's own resources and the names used.
    users, names = referenced_r(chosen)
    keys = set(names)
    if os.path.isdir(app_res):
        keys |= {(s[1], s[2]) for s in app_resource_names(app_res)}
    styleables = {n for typ, n in keys if typ == 'styleable'}
    own_syms = sorted(s for k, s in final.items() if k in keys or (
        s[1] == 'styleable' and any(s[2].startswith(n + '_') for n in styleables)))
    for pkg in users:
        if pkg in hand or pkg in wanted or not pkg:
            continue
        wanted[pkg] = own_syms
    written = set()
    for pkg, syms in wanted.items():
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        write_if_changed(path, r_java(pkg, syms, final=(pkg == package)))
        written.add(os.path.abspath(path))
    for root, dirs, files in os.walk(gen):
        for f in files:
            p = os.path.abspath(os.path.join(root, f))
            if p not in written:
                os.remove(p)
    log(f'resources: {len(flats)} sets linked, {len(symbols)} symbols, {len(wanted)} R classes')


def app_resource_names(res):
    """(java type, type, name) of what src/main/res declares, to give the tree's packages their R."""
    out = set()
    for d in os.listdir(res):
        typ = d.split('-')[0]
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if typ == 'values':
                text = open(p, errors='replace').read()
                for tag, name in re.findall(r'<(string|color|dimen|bool|integer|style|attr|declare-styleable|'
                                            r'plurals|string-array|integer-array|array|item|fraction)\b[^>]*?'
                                            r'\bname="([^"]+)"', text):
                    t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
                    if tag == 'item':
                        m = re.search(r'<item\b[^>]*\btype="(\w+)"[^>]*\bname="%s"' % re.escape(name), text) or \
                            re.search(r'<item\b[^>]*\bname="%s"[^>]*\btype="(\w+)"' % re.escape(name), text)
                        if not m:
                            continue
                        t = m.group(1)
                    out.add(('int', t, name.replace('.', '_').replace(':', '_')))
                for name in re.findall(r'@\+id/([\w.]+)', text):
                    out.add(('int', 'id', name))
            else:
                out.add(('int', typ, f.split('.')[0]))
                if f.endswith('.xml'):
                    for name in re.findall(r'@\+id/([\w.]+)', open(p, errors='replace').read()):
                        out.add(('int', 'id', name))
    return out


# 4. Robolectric -----------------------------------------------------------------------------------

def robolectric_config():
    path = os.path.join(T, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    text = '\n'.join([
        f'android_merged_manifest={os.path.abspath(merged_manifest())}',
        f'android_resource_apk={os.path.abspath(os.path.join(T, "resources.ap_"))}',
        f'android_merged_assets={os.path.abspath(os.path.join(T, "assets-merged"))}',
        f'android_custom_package={manifest_package()}',
    ]) + '\n'
    write_if_changed(path, text)


def main():
    os.makedirs(os.path.join(T, 'res-work'), exist_ok=True)
    chosen = sync_sources()
    libs = aar_packages()
    link_resources(chosen, libs)
    robolectric_config()


if __name__ == '__main__':
    main()
